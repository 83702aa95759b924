// Stand-in (stubs/) for the aggregator core's init notifier, which the game implements.
package com.quicksdk.notifier;

public interface InitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
