package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

/**
 * This exception is thrown when an exception occurred while uploading to the Gateway
 */
@WebFault
public class GatewayUploadException extends CHException {

	private static final long serialVersionUID = 1L;

	public GatewayUploadException() {
		super(CHFaults.GATEWAY_UPLOAD_FAIL);
	}

	/**
	 * Same fault as the no-argument constructor; only the message text differs.
	 */
	public GatewayUploadException(final String message) {
		super(CHFaults.GATEWAY_UPLOAD_FAIL, message);
	}

}
