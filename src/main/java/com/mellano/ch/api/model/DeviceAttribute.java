/*
 * Mutable name-value pair. The no-argument constructor leaves both fields null, and with no equals
 * override, instances compare by identity.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * A named device attribute. Values are always strings.
 */
public class DeviceAttribute implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String value;

	public DeviceAttribute() {
	}

	public DeviceAttribute(String name, String value) {
		this.name = name;
		this.value = value;
	}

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
