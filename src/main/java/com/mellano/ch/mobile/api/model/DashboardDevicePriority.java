/*
 * Four constants whose declaration order gives them ordinals 0 (FAULTED) to 3 (OTHER).
 */
package com.mellano.ch.mobile.api.model;

public enum DashboardDevicePriority {
	FAULTED,
	ACTUATOR,
	SENSORS,
	OTHER
}
