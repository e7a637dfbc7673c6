/*
 * Declares a single XML entity type constant, Pairing, with no fields.
 */
package com.mellano.ch.api.model.enums;

public enum XMLEntityType {
	Pairing
}
