/*
 * Serializable wrapper around a list of questions, which JAXB maps as a questions element with one
 * question child per entry.
 */
package com.mellano.ch.api.model.health;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;

public class Questionnaire implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Null until setQuestions is called. The given list is stored as is, so later changes to it
	 * show through getQuestions.
	 */
	private List<Question> questions;


	public void setQuestions(List<Question> questions) {
		this.questions = questions;
	}
	

	@XmlElementWrapper(name = "questions")
	@XmlElements({ @XmlElement(name = "question", type = Question.class) })
	public List<Question> getQuestions() {
		return questions;
	}


	@Override
	public String toString() {
		return "Questionnaire [questions=" + questions + "]";
	}
}
