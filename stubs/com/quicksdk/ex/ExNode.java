// Stand-in (stubs/) for the aggregator core's names of the steps that an error report comes from.
package com.quicksdk.ex;

public enum ExNode {
	INIT, LOGIN, LOGOUT, PAY, EXIT
}
