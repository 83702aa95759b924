package com.quicksdk.apiadapter.baidu;

import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;

class PayResponse implements IResponse<PayOrderInfo> {
	final PayAdapter adapter;

	PayResponse(PayAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onResponse(int code, String desc, PayOrderInfo order) {
		// 0 means success, -30 means the user cancelled, and any other code is a failure.
		switch (code) {
		case 0:
			adapter.paySuccessed();
			break;
		case -30:
			adapter.payCanceled();
			break;
		// The message is "code:desc", so -5 with "declined" gives "-5:declined".
		default:
			adapter.payFailed(code + ":" + desc);
			break;
		}
	}
}
