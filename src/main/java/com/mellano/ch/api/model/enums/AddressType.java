/*
 * Two address kinds, MAIL and SHIP, as plain constants.
 */
package com.mellano.ch.api.model.enums;

public enum AddressType {
	MAIL, SHIP
}
