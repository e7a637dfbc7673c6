package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

@WebFault
/**
 * Exception in case of question with Id does not exists.
 */
public class QuestionNotFoundException extends CHRuntimeException {

	private static final String MSG = "Question with given id not found: ";
	private static final long serialVersionUID = 1L;

	public QuestionNotFoundException() {
        super(CHFaults.QUESTION_NOT_FOUND);
    }

	public QuestionNotFoundException(String questionId) {
		// Concatenated, not formatted: questionId "q9" yields "Question with given id not found:
		// q9".
		super(CHFaults.QUESTION_NOT_FOUND, MSG + questionId);
	}
}
