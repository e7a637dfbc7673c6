/*
 * Lists eight view-on-demand mode constants, DISABLED first, with no attached values.
 */
package com.mellano.ch.api.model.enums;

public enum ViewOnDemandMode {
	DISABLED, VIEW_IN_DISARM, VIEW_IN_HOME, VIEW_IN_DISARM_HOME, VIEW_IN_AWAY, VIEW_IN_DISARM_AWAY, VIEW_IN_HOME_AWAY, VIEW_IN_ALL_MODES
}
