/*
 * Unchecked exception that always carries ANSWER_ALREADY_EXIST; the one-argument form prefixes MSG
 * to the given answer.
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

@WebFault
public class AnswerAlreadyExistException extends CHRuntimeException {
	
	private static final long serialVersionUID = 1L;
	
	private static final String MSG = "Answer already exists: ";

	public AnswerAlreadyExistException() {
		super(CHFaults.ANSWER_ALREADY_EXIST);
	}
	
	public AnswerAlreadyExistException(String answer) {
		// Plain concatenation, so a null answer gives "Answer already exists: null".
		super(CHFaults.ANSWER_ALREADY_EXIST, MSG + answer);
	}

}
