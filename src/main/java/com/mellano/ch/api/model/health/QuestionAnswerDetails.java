package com.mellano.ch.api.model.health;

import java.io.Serializable;

/**
 * A question of a questionnaire together with the answer given to it.
 */
public class QuestionAnswerDetails implements Serializable {

	private static final long serialVersionUID = 1L;
}
