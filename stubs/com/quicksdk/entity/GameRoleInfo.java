// Stand-in (stubs/) for the aggregator core's game role. The adapter reads nothing from it.
package com.quicksdk.entity;

public class GameRoleInfo {
}
