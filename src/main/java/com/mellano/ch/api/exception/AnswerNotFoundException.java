/*
 * Unchecked exception that always carries ANSWER_NOT_FOUND; the one-argument form prefixes MSG to
 * the id.
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

@WebFault
public class AnswerNotFoundException extends CHRuntimeException {
	
	private static final long serialVersionUID = 1L;
	
	private static final String MSG = "Answer with given Id not found: ";

	public AnswerNotFoundException() {
		super(CHFaults.ANSWER_NOT_FOUND);
	}
	
	/**
	 * Plain concatenation, so the id "42" gives "Answer with given Id not found: 42".
	 */
	public AnswerNotFoundException(String answerId) {
		super(CHFaults.ANSWER_NOT_FOUND, MSG + answerId);
	}

}
