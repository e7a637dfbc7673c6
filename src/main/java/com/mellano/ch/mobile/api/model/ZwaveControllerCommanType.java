/*
 * Fixed set of five controller command constants, referenced by name.
 */
package com.mellano.ch.mobile.api.model;

public enum ZwaveControllerCommanType {
	RESTART_ZWAVE_CONTROLLER,
	RESET_ZWAVE_CONROLLER,
    RUN_ZWAVE_NETWORK_UPDATE,
    SET_ZWAVE_LEARN_MODE,
    SET_ZWAVE_SHIFT_MODE

}
