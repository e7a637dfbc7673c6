/*
 * Three alert modes: ALERT, ALARM and RESTORE.
 */
package com.mellano.ch.api.model.enums;

public enum AlertMode {
	ALERT,
	ALARM,
	RESTORE;
}
