/*
 * Carries the replacement list of security questions with their answers; the list is stored as
 * given, not copied.
 */
package com.mellano.ch.mobile.api.model;

import java.io.Serializable;
import java.util.List;

public class ChangeSecurityQuestionsRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<SecurityQuestionAnswer> questionAnswers;

	public void setQuestionAnswers(List<SecurityQuestionAnswer> questionAnswers) {
		this.questionAnswers = questionAnswers;
	}
}
