/*
 * Lists four video recording trigger kinds as bare constants.
 */
package com.mellano.ch.api.model.enums;

public enum VideoRecordingTriggerType {
	ON_ALERT, ON_DEMAND, ON_SCENARIO, ON_MONITORED_ENTRANCE
}
