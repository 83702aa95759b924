// Stand-in (stubs/) for the aggregator core's error reporter: it logs the report.
package com.quicksdk.ex;

import android.util.Log;

public class ExCollector {
	public static void reportError(Throwable th, ExNode node) {
		Log.e("ExCollector", node + ": " + th);
	}
}
