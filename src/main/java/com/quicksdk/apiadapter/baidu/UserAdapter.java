package com.quicksdk.apiadapter.baidu;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;

/**
 * Holds the current channel user. login runs LoginRunnable on the UI thread. A successful login or
 * account switch creates a fresh UserInfo and hands it to Connect.login with the matching
 * notifier, and logout clears it. getUserInfo returns the stored value for any activity;
 * ExtendAdapter and PayAdapter read it for the real-name query and the payment user id.
 */
public class UserAdapter implements IUserAdapter {
	private String tag = ActivityAdapter.TAG;
	
	/**
	 * Null before a successful login or switch and after logout, and replaced by a new object on
	 * each success.
	 */
	private UserInfo userInfo = null;

	private static class AdapterHolder {
		private final static UserAdapter INSTANCE = new UserAdapter();
	}

	public static UserAdapter getInstance() {
		return AdapterHolder.INSTANCE;
	}
	
	@Override
	public void login(Activity activity) {
		Log.d(tag, "login");
		try {
			// If called on the UI thread, runOnUiThread runs the runnable at once, so its
			// exceptions land in this catch; otherwise it is queued and they do not.
			activity.runOnUiThread(new LoginRunnable(this,activity)); 
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.LOGIN);
			loginFailed(e);
		}
	}
	
	@Override
	public UserInfo getUserInfo(Activity activity) {
		// The activity is ignored, and the same stored user is returned for any caller.
		return userInfo;
	};	
	
	@Override
	public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo,
			boolean isCreate) {
		// Role info is only logged and is not passed to the channel SDK.
		Log.d(tag, "setGameRoleInfo");
	}
	
	@Override
	public void logout(Activity activity) {
		Log.d(tag, "logout");
		try {
			// Logout and closing the float view run synchronously, so success is reported right
			// after them.
			BDGameSDK.logout();	
			BDGameSDK.closeFloatView(activity);
			logoutSuccessed();
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.LOGOUT);
			logoutFailed(e);
		}
	}

	public void loginCanceled(){
		Log.d(tag, "login canceled");
		if(QuickSDK.getInstance().getLoginNotifier()!=null)
			QuickSDK.getInstance().getLoginNotifier().onCancel();
	}
	
	public void loginSuccessed(Activity activity, String uid,String userName,String token) {
		Log.d(tag, "login successed");
		// The user is set before Connect.login runs, so getUserInfo already returns it while the
		// server login is pending.
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		// This method notifies nobody itself; the framework's login notifier is passed to Connect.
		Connect.getInstance().login(activity, userInfo,
				QuickSDK.getInstance().getLoginNotifier());
	}
	
	public void loginFailed(String content) {
		Log.e(tag, "login failed content：" +content);
		if (QuickSDK.getInstance().getLoginNotifier() != null)
			QuickSDK.getInstance().getLoginNotifier()
					.onFailed(TextUtils.isEmpty(content)?"":content, "");
	}
	
	
	public void loginFailed(Throwable th) {
		Log.e(tag, "login failed");
		SdkAdapter.printThrowableInfo(th);
		if (QuickSDK.getInstance().getLoginNotifier() != null)
			QuickSDK.getInstance().getLoginNotifier()
					.onFailed(th.getMessage(), "");
	}
	
    
	
	public void logoutSuccessed(){
		Log.d(tag, "logout successed");
		// Cleared before notifying, so a logout listener that reads getUserInfo sees null.
		userInfo = null;
		if(QuickSDK.getInstance().getLogoutNotifier()!=null)
			QuickSDK.getInstance().getLogoutNotifier().onSuccess();
	}
	
	public void logoutFailed(String content) {
		Log.e(tag, "logout failed content：" + content);
		if (QuickSDK.getInstance().getLogoutNotifier() != null)
			QuickSDK.getInstance().getLogoutNotifier()
					.onFailed(TextUtils.isEmpty(content)?"":content, "");
	}
	
	public void logoutFailed(Throwable th) {
		Log.e(tag, "logout failed");
		SdkAdapter.printThrowableInfo(th);
		if (QuickSDK.getInstance().getLogoutNotifier() != null)
			QuickSDK.getInstance().getLogoutNotifier()
					.onFailed(th.getMessage(), "");
	}
	
	public void switchAccountCanceled(){
		Log.d(tag, "login canceled");
		if(QuickSDK.getInstance().getSwitchAccountNotifier()!=null)
			QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
	}
	
	public void switchAccountSuccessed(Activity activity, String uid,String userName,String token) {
		Log.d(tag, "switchAccount successed");
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		// Same path as loginSuccessed, but with the switch-account notifier passed to Connect.
		Connect.getInstance().login(activity, userInfo,
				QuickSDK.getInstance().getSwitchAccountNotifier());
	}
	
	public void switchAccountFailed(String content) {
		Log.e(tag, "login failed content：" +content);
		// Null or empty content is sent as "".
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null)
			QuickSDK.getInstance().getSwitchAccountNotifier()
					.onFailed(TextUtils.isEmpty(content)?"":content, "");
	}
}
