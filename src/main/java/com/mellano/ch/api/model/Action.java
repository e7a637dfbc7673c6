package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * An action a rule takes when it fires.
 */
public class Action implements Serializable {
	private static final long serialVersionUID = 1L;
}
