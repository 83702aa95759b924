package com.quicksdk.apiadapter.baidu;

import android.util.Log;

import com.baidu.gamesdk.IResponse;
import com.quicksdk.entity.UserInfo;

import org.json.JSONObject;

/**
 * Turns the real-name state from the query into an age bucket and reports it to the stored
 * callback.
 */
class LoginAuthResponse implements IResponse<Integer>{

	final ExtendAdapter adapter;
	LoginAuthResponse(ExtendAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onResponse(int resultCode, String resultDesc, Integer extraData) {
		Log.i("LoginUserAuth", "resultCode" + resultCode + "==" + extraData + ":" + resultDesc);
		// 1 maps to 0 (minor) and 2 maps to 18. 0 and any other value keep -1.
		int age = -1;
		if(extraData== 0) // 未实名注册
		{
		}
		else if(extraData == 1) //已实名注册未成年
		{
			age = 0;
		
		}else if(extraData== 2) // 已实名注册
		{
			age = 18;
		}
		// The user is read again when the response arrives, not at request time. With none left, the
		// query is reported as failed.
		UserInfo  current_user=UserAdapter.getInstance().getUserInfo(adapter.activity);
    	JSONObject obj = adapter.RealNameJson(current_user == null ? null : current_user.getUID(), age, false, true, "");
    	
    	if(adapter.callback != null) {
    		if (obj != null) {
    			Log.d(adapter.tag, obj.toString());
    		
    			adapter.callback.onSuccess(obj);

    		} else {
    			adapter.callback.onFailed("实名认证查询结果失败");
    		}
    	}
		
	}

}
