/*
 * A package-private class whose only member is one string constant, TAG.
 */
package com.quicksdk.apiadapter.baidu;

class ActivityAdapter {
	static final String TAG = "channel.baidu";
}
