/*
 * Unchecked exception that always carries ACCESS_DENIED; without a message, the text is that
 * fault's description.
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

@WebFault
public class CHAccessDeniedException extends CHRuntimeException {

	private static final long serialVersionUID = 1L;

	public CHAccessDeniedException() {
		super(CHFaults.ACCESS_DENIED);
	}

	public CHAccessDeniedException(String message) {
		super(CHFaults.ACCESS_DENIED, message);
	}
}
