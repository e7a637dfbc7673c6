/*
 * Offers two Wi-Fi modes, CLIENT and SERVER, with no attached values.
 */
package com.mellano.ch.api.model.enums;

public enum WifiMode {
	CLIENT, SERVER
}
