package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

@WebFault
/**
 * Exception in case of Release does not found.
 */
public class ReleaseNotFoundException extends CHException{

	private static final long serialVersionUID = 1L;

	public ReleaseNotFoundException() {
		// No message form exists, so the release id is not reported.
		super(CHFaults.RELEASE_NOT_FOUND);
	}
}
