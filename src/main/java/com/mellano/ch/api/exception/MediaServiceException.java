/*
 * Wraps an error returned by the media service under the MEDIA_SERVICE_ERROR fault, with an
 * optional message but no cause.
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

/**
 * When media service return and exception
 */
@WebFault
public class MediaServiceException extends CHRuntimeException {

    private static final long serialVersionUID = 1L;

	public MediaServiceException() {
		super(CHFaults.MEDIA_SERVICE_ERROR);
	}

	public MediaServiceException(final String message) {
		super(CHFaults.MEDIA_SERVICE_ERROR, message);
	}

}
