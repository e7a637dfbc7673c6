/*
 * Serializable pair of a question id and the id of the chosen answer.
 */
package com.mellano.ch.api.model.health;

import com.mellano.ch.api.model.Id;

import java.io.Serializable;

public class QuestionAnswer implements Serializable {

	private static final long serialVersionUID = 1L;

	private Id questionId;
	private Id answerId;

	public QuestionAnswer() {
		
	}
	
	/**
	 * Wraps the raw longs in new Id objects, so QuestionAnswer(3, 7) holds Id(3) and Id(7). The
	 * no-argument constructor leaves both ids null for setters to fill.
	 */
	public QuestionAnswer(long questionId, long answerId){
		this.questionId = new Id(questionId);
		this.answerId = new Id(answerId);
	}

	public Id getQuestionId() {
		return questionId;
	}

	public void setQuestionId(Id questionId) {
		this.questionId = questionId;
	}

	public Id getAnswerId() {
		return answerId;
	}

	public void setAnswerId(Id answerId) {
		this.answerId = answerId;
	}

	@Override
	public String toString() {
		return "QuestionAnswer [questionId=" + questionId + ", answerId=" + answerId + "]";
	}
}
