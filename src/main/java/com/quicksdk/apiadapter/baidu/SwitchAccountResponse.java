package com.quicksdk.apiadapter.baidu;

import android.app.Activity;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;

/**
 * Handles an account switch from the floating window. Code 0 shows the float view and passes the
 * new login uid (as both uid and name) with the token to UserAdapter. Code -20 is a cancel. Other
 * codes fail with "code:msg", so code 5 with "x" gives "5:x".
 */
class SwitchAccountResponse implements IResponse<Void> {
    private final Activity activity;
    final SdkAdapter adapter;

    SwitchAccountResponse(SdkAdapter adapter,Activity ac) {
        this.adapter = adapter;
        this.activity = ac;
    }

	@Override
	public void onResponse(int code, String msg, Void extraData) {
		switch (code) {
        case 0:
            BDGameSDK.showFloatView(activity);
            UserAdapter.getInstance().switchAccountSuccessed(activity, BDGameSDK.getLoginUid(), BDGameSDK.getLoginUid(), BDGameSDK.getLoginAccessToken());
            break;
        case -20:
            UserAdapter.getInstance().switchAccountCanceled();
            break;
        default:
            UserAdapter.getInstance().switchAccountFailed(code+":"+msg);
            break;
      }
	}
}
