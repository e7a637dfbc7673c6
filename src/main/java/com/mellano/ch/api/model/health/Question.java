package com.mellano.ch.api.model.health;

import java.io.Serializable;

/**
 * A question of a questionnaire.
 */
public class Question implements Serializable {

	private static final long serialVersionUID = 1L;
}
