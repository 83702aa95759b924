/*
 * Maps the channel login result code onto UserAdapter. Code 0 counts as success: the login uid
 * serves as both uid and user name, with the access token, and then the float view is shown. Code
 * -20 is a cancel. Any other code fails with "code:msg".
 */
package com.quicksdk.apiadapter.baidu;

import android.app.Activity;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;

class LoginResponse implements IResponse<Void> {
	private final Activity activity;
	final LoginRunnable loginRunnable;

	LoginResponse(LoginRunnable loginRunnable, Activity act) {
		this.loginRunnable = loginRunnable;
		this.activity = act;
	}

	@Override
	public void onResponse(int code, String msg, Void extraData) {
		switch (code) {
		case 0:
			loginRunnable.adapter.loginSuccessed(activity, BDGameSDK.getLoginUid(), BDGameSDK.getLoginUid(),BDGameSDK.getLoginAccessToken());

			// 调用悬浮窗
			BDGameSDK.showFloatView(activity);

			break;
		case -20:
			// 用户取消登录
			UserAdapter.getInstance().loginCanceled();
			break;
		default:
			// 登陆失败
			UserAdapter.getInstance().loginFailed(code+":"+msg);
			break;

		}
	}
}
