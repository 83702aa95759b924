// Stand-in (stubs/) for the aggregator core's switch-account notifier, which the game implements.
// It takes the same calls as the login notifier.
package com.quicksdk.notifier;

public interface SwitchAccountNotifier extends LoginNotifier {
}
