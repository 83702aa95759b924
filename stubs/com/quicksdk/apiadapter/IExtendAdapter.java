// Stand-in (stubs/) for the aggregator core's interface that a channel's extra functions implement.
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.BaseCallBack;

public interface IExtendAdapter {
	boolean isFunctionSupported(int functionType);

	String callFunction(Activity activity, int functionCode);

	void callFunctionWithParams(Activity activity, int functionCode, Object... params);

	void callFunctionWithParamsCallBack(Activity activity, int functionCode, BaseCallBack callBack, Object... params);
}
