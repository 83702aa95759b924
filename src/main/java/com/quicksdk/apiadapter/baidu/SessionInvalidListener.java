package com.quicksdk.apiadapter.baidu;

import android.app.Activity;

import com.baidu.gamesdk.IResponse;

/**
 * Listener for the channel session becoming invalid: the player is logged out.
 */
class SessionInvalidListener implements IResponse<Void> {
	private final Activity activity;
	final SdkAdapter adapter;

	SessionInvalidListener(SdkAdapter adapter, Activity ac) {
		this.adapter = adapter;
		this.activity = ac;
	}

	@Override
	public void onResponse(int code, String desc, Void extraData) {
		// Only code 0 is handled. Other codes reach no notifier.
		switch (code) {
		case 0:
			// This goes through the adapter's own logout, so the user is cleared and the logout
			// notifier hears success.
			UserAdapter.getInstance().logout(activity);
			break;
		}
	}
}
