package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * A preference of a user: a key and its value.
 */
public class UserPreference implements Serializable {
	private static final long serialVersionUID = 1L;

	private String key;
	private String value;

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
