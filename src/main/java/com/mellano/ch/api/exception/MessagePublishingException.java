package com.mellano.ch.api.exception;

/**
 * This exception should be thrown when a message was not published or if we don't know if the publish succeed or not.
 */
public class MessagePublishingException extends CHRuntimeException {

    private static final long serialVersionUID = 1L;

	/**
	 * The only constructor, so both a message and the underlying cause must be supplied.
	 */
	public MessagePublishingException(String message, Throwable cause) {
		super(CHFaults.JMS_MESSAGE_PUBLISH_FAIL, message, cause);
	}

}
