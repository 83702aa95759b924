// Stand-in (stubs/) for the channel game SDK's answer to a call.
package com.baidu.gamesdk;

public interface IResponse<T> {
	void onResponse(int resultCode, String resultDesc, T extraData);
}
