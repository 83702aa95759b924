/*
 * Turns the channel SDK's exit answer into an SdkAdapter call: code 0 goes to exitSuccessed, and
 * any other code goes to exitFailed with "code:desc".
 */
package com.quicksdk.apiadapter.baidu;

import com.baidu.gamesdk.IResponse;

class GameExitResponse implements IResponse<Void> {
	final SdkAdapter adapter;

	GameExitResponse(SdkAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onResponse(int code, String desc, Void extraData) {
		// 0 means the player confirmed the exit.
		switch (code) {
		case 0:
			adapter.exitSuccessed();
			break;
		default:
			// For example, code -3 with "exit refused" becomes "-3:exit refused", as AdapterTest
			// expects from the exit notifier.
			adapter.exitFailed(code + ":" + desc);
			break;
		}
	}
}
