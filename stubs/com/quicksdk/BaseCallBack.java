// Stand-in (stubs/) for the aggregator core's callback of an extra function's result.
package com.quicksdk;

import org.json.JSONObject;

public interface BaseCallBack {
	void onSuccess(JSONObject result);

	void onFailed(String message);
}
