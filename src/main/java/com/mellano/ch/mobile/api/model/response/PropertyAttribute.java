package com.mellano.ch.mobile.api.model.response;

import java.io.Serializable;

/**
 * One configuration property of the platform: its name and its value as text (null or empty when
 * not configured).
 */
public class PropertyAttribute implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String value;

	public PropertyAttribute(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
