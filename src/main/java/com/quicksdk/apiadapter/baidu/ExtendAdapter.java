/*
 * Exposes two extended functions of the channel SDK to the host framework: a real-name state query
 * for the logged-in user (105) and channel SDK initialization (120). The shared instance keeps the
 * last activity and the last non-null callback. LoginAuthResponse reads these back when the
 * asynchronous query answers, and passes the state into RealNameJson to build the result.
 * Initialization reads the app id, key and orientation from AppConfig and hands them to
 * BDGameSDK.init, with an InitResponse bound to this adapter.
 */
package com.quicksdk.apiadapter.baidu;

import android.app.Activity;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.apiadapter.IExtendAdapter;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.utility.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The real-name query result goes only to the stored callback; callFunction gives an empty string
 * for every code.
 */
public class ExtendAdapter implements IExtendAdapter {
	
	String tag = ActivityAdapter.TAG;
	/**
	 * Set on each accepted callFunctionWithParamsCallBack and read later by LoginAuthResponse, so
	 * a second call before the response arrives replaces the activity that response uses.
	 */
	Activity activity = null;
	/**
	 * Replaced only when a non-null callback is passed, so a call with a null callBack keeps the
	 * previous one.
	 */
	BaseCallBack callback = null;
	
	public static ExtendAdapter getInstance() {
		return AdapterHolder.INSTANCE;
	}
	
	/**
	 * The holder class is first initialized when getInstance touches it, and JVM class
	 * initialization creates INSTANCE exactly once.
	 */
	private static class AdapterHolder {
		private final static ExtendAdapter INSTANCE = new ExtendAdapter();
	}

	@Override
	public boolean isFunctionSupported(int functionType) {
		Log.d(tag, "isSupportedFunc");
		// Only these two codes are supported; callFunctionWithParamsCallBack returns early for any
		// other code without calling the callback.
		switch (functionType) {
		case 105: // 实名认证查询
		case 120: // 渠道初始化
			return true;
		default:
			return false;
		}
	}

	@Override
	public void callFunctionWithParams(Activity activity, int functionCode,Object... params) {
		
	}

	@Override
	public String callFunction(Activity activity, int functionCode) {
		Log.d(tag, "callFunction");
		// 120: 渠道初始化
		if(functionCode == 120){
			callBaiduInit(activity);
			
		}
		return "";
	}

	@Override
	public void callFunctionWithParamsCallBack(Activity activity,int functionCode, BaseCallBack callBack, Object... params) {
    	// An unsupported code or a null activity returns silently, and the stored activity and
    	// callback stay unchanged.
    	if(!isFunctionSupported(functionCode) || activity == null) {
    		return;
    	}
    	
    	if(callBack != null) {
    		this.callback=callBack;
    	}
    	
    	this.activity = activity;
    	
    	switch (functionCode) {
        case 105: // 实名认证查询
          
        	// UserAdapter ignores the activity and returns its stored user, which is null before a
        	// successful login or account switch and after logout.
        	UserInfo current_user = UserAdapter.getInstance().getUserInfo(this.activity);
        	if(current_user!=null)
        		BDGameSDK.queryLoginUserAuthenticateState(activity, new LoginAuthResponse(this));
        	else {
        		if(this.callback != null)
            		this.callback.onFailed("用户未登录");
			}
   

          break;
      	
        case 120: // 渠道初始化
        	// As from callFunction, the result reaches the init notifier, not the callback.
        	callBaiduInit(activity);
        	break;

      default:
          break;
        }
	}
	
	 public JSONObject RealNameJson(String uid,int age,boolean realName,boolean resumeGame, String other){
    	JSONObject ret = null;
    	// A null uid or other gives a null result, which LoginAuthResponse reports as a failure.
    	if (uid != null && other != null) {
            ret = new JSONObject();
            try {
            	
            	UserInfo user = UserAdapter.getInstance().getUserInfo(activity);
            	if(user != null)
            	{
            		// The uid argument is replaced by the stored user's UID.
            		uid = user.getUID();
            		String ageGroup ="-1";
            		// Negative age gives "-1", 0 to 17 gives "0", and 18 or more gives "18"; for
            		// example age 0 becomes "0" and age 18 becomes "18".
            		if(age >= 0)
            			ageGroup =  ""+(age>= 18 ? 18: 0);
            		
                	user.setAge(ageGroup);
                	user.setRealName(""+realName);
                	
                	// 将实名信息传给插件
                	Extend.getInstance().callPlugin(activity, 10086, user);
            		
                    ret.put("uid",uid);
                    // The raw age goes into the JSON, not the group string set on the user.
                    ret.put("age",age);
                    ret.put("realName",realName);
                    ret.put("resumeGame",true);
                    ret.put("other",other);
            	}
            	else
            		ret = null;
          

            } catch (JSONException e) {
                ret = null;
            }
        }
		return ret;
	  }

	public void callBaiduInit(Activity activity) 
	  {  	    
	    BDGameSDKSetting bDSetting = new BDGameSDKSetting();
	    // A non-numeric app id makes Integer.parseInt throw NumberFormatException, which neither
	    // this method nor callFunction catches.
	    bDSetting.setAppID(Integer.parseInt(AppConfig.getInstance().getConfigValue("channel_app_id")));
	    bDSetting.setAppKey(AppConfig.getInstance().getConfigValue("channel_app_key"));
		bDSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
		// Any value other than "portrait", compared case-insensitively, selects landscape.
		bDSetting.setOrientation(AppConfig.getInstance().getConfigValue("screenOrientation").equalsIgnoreCase("portrait")?BDGameSDKSetting.Orientation.PORTRAIT:BDGameSDKSetting.Orientation.LANDSCAPE);
	    BDGameSDK.init(activity, bDSetting, new InitResponse(this,activity));
	  }
}
