package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

@WebFault
/**
 * Exception in case the Release is Publish but the Publish call try to preform again.
 */
public class ReleaseAlreadyPublishedException extends CHException{

	private static final long serialVersionUID = 1L;

	/**
	 * Only a no-argument form exists; the fault code alone identifies the error.
	 */
	public ReleaseAlreadyPublishedException() {
		super(CHFaults.RELEASE_ALREADY_PUBLISHED);
	}
	
}
