package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * A security question of a user with its answer.
 */
public class SecurityQuestionAnswer implements Serializable {

	private static final long serialVersionUID = 1L;
}
