// Stand-in (stubs/) for the aggregator core's server check of a channel login, a sign-in service
// that is not rebuilt: a user with a UID and a token is accepted.
package com.quicksdk.net;

import android.app.Activity;
import android.text.TextUtils;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

public class Connect {
	private static final Connect INSTANCE = new Connect();

	public static Connect getInstance() {
		return INSTANCE;
	}

	public void login(Activity activity, UserInfo user, LoginNotifier notifier) {
		if (notifier == null)
			return;
		if (!TextUtils.isEmpty(user.getUID()) && !TextUtils.isEmpty(user.getToken()))
			notifier.onSuccess(user);
		else
			notifier.onFailed("login check refused: no uid or token", "");
	}
}
