/*
 * Lists the four states a user account can take.
 */
package com.mellano.ch.api.model.enums;

public enum UserStatus {
	ACTIVE, AWAITING_CONFIRMATION, SUSPENDED, DELETED
}
