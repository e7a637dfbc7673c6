package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * A role of a user.
 */
public class Role implements Serializable {

	private static final long serialVersionUID = 1L;
}
