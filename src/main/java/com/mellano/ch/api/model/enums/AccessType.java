/*
 * Four kinds of data access as plain constants.
 */
package com.mellano.ch.api.model.enums;

public enum AccessType {
	READ,	
	CREATE, 
	UPDATE,
	DELETE
}
