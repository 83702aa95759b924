// Stand-in (stubs/) for the aggregator core's plug-in bus. No other plug-in is loaded here, so it
// logs what it was handed.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

public class Extend {
	private static final Extend INSTANCE = new Extend();

	public static Extend getInstance() {
		return INSTANCE;
	}

	public void callPlugin(Activity activity, int code, Object... params) {
		Log.d("Extend", "callPlugin " + code + " " + Arrays.toString(params));
	}
}
