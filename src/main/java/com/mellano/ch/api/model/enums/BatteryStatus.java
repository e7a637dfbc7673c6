/*
 * Three battery levels, LOW to HIGH, as plain constants.
 */
package com.mellano.ch.api.model.enums;

public enum BatteryStatus {
	LOW,
	MEDIUM,
	HIGH
}
