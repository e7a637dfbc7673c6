package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

/**
 * Used to indicate that operation not support in current vertical
 */
@WebFault
public class MissingVerticalPermissionException extends CHRuntimeException {

    private static final long serialVersionUID = 1L;

	public MissingVerticalPermissionException() {
		super(CHFaults.VERTICAL_PERMISSION_MISSING);
	}

	/**
	 * The caller's text is passed as is; the fault stays VERTICAL_PERMISSION_MISSING.
	 */
	public MissingVerticalPermissionException(final String message) {
		super(CHFaults.VERTICAL_PERMISSION_MISSING, message);
	}

}
