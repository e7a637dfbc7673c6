/*
 * Three arming modes as plain constants.
 */
package com.mellano.ch.api.model.enums;

public enum BypassArmMode {
	DISABLED, MANUAL_BYPASS, FORCE_BYPASS;
}
