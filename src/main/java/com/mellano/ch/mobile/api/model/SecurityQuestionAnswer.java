package com.mellano.ch.mobile.api.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;

/**
 * Bound through its getters, each marked XmlElement(required = true), so newQuestion,
 * previousQuestion and answer are all required elements.
 */
public class SecurityQuestionAnswer implements Serializable {

	private static final long serialVersionUID = 1L;

	private String newQuestion;

	private String previousQuestion;

	private String answer;

	/**
	 * @return the newQuestion
	 */
	@XmlElement(required = true)
	public String getNewQuestion() {
		return newQuestion;
	}

	/**
	 * @param newQuestion
	 *            the newQuestion to set
	 */
	public void setNewQuestion(String newQuestion) {
		this.newQuestion = newQuestion;
	}

	/**
	 * @return the previousQuestion
	 */
	@XmlElement(required = true)
	public String getPreviousQuestion() {
		return previousQuestion;
	}

	/**
	 * @param previousQuestion
	 *            the previousQuestion to set
	 */
	public void setPreviousQuestion(String previousQuestion) {
		this.previousQuestion = previousQuestion;
	}

	/**
	 * @return the answer
	 */
	@XmlElement(required = true)
	public String getAnswer() {
		return answer;
	}

	/**
	 * @param answer
	 *            the answer to set
	 */
	public void setAnswer(String answer) {
		this.answer = answer;
	}

	@Override
	public String toString() {
		// Every field is printed, the answer masked, and null fields appear as "null".
		return "SecurityQuestionAnswer [newQuestion=" + newQuestion + ", previousQuestion=" + previousQuestion + ", answer=" + (answer == null ? "null" : "****")
				+ "]";
	}

}
