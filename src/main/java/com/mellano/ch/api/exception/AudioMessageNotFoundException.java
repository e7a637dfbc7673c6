/*
 * Checked exception that always carries AUDIO_MSG_NOT_FOUND; without a message, the text is that
 * fault's description.
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

@WebFault
public class AudioMessageNotFoundException extends CHException {

	private static final long serialVersionUID = 1L;

	public AudioMessageNotFoundException() {
		super(CHFaults.AUDIO_MSG_NOT_FOUND);
	}

	public AudioMessageNotFoundException(String message) {
		super(CHFaults.AUDIO_MSG_NOT_FOUND, message);
	}

}
