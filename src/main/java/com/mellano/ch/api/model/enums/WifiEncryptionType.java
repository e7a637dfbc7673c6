/*
 * Lists four Wi-Fi encryption kinds, from NONE to WPA2, as bare constants.
 */
package com.mellano.ch.api.model.enums;

public enum WifiEncryptionType{
		NONE,
		WEP,
		WPA,
		WPA2;
}
