/*
 * Signals a missing tenant identifier; its one constructor attaches the TENANT_ID_MISSING fault
 * with no custom message.
 */
package com.mellano.ch.api.exception;

/**
 * see {@link CHFaults#TENANT_ID_MISSING}
 */
public class MissingTenantIdentifierException extends CHRuntimeException {

    private static final long serialVersionUID = 1L;

	public MissingTenantIdentifierException() {
		super(CHFaults.TENANT_ID_MISSING);
	}

}
