package com.mellano.ch.mobile.api.model;

import java.io.Serializable;

/**
 * A named value of a trigger event or action, such as "partition" with the partition name.
 */
public class GeneralParameter implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
