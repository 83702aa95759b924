package com.quicksdk.apiadapter.baidu;

import android.app.Activity;
import android.util.Log;

import com.baidu.gamesdk.IResponse;

/**
 * Result of the channel SDK's init (function 120). Success already reached the init notifier from
 * SdkAdapter.init, so only a failure is reported.
 */
class InitResponse implements IResponse<Void> {
	private final Activity activity;
	final ExtendAdapter adapter;

	InitResponse(ExtendAdapter adapter, Activity act) {
		this.adapter = adapter;
		this.activity = act;
	}

	@Override
	public void onResponse(int code, String desc, Void extraData) {
		// A failure reaches the init notifier's onFailed as "code:desc", for example "-1:app id or
		// app key missing".
		switch (code) {
		case 0:
			Log.d(adapter.tag, "channel sdk initialised");
			break;
		default:
			SdkAdapter.getInstance().initFailed(code + ":" + desc);
			break;
		}
	}
}
