// Stand-in (stubs/) for the aggregator core's exit notifier, which the game implements.
package com.quicksdk.notifier;

public interface ExitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
