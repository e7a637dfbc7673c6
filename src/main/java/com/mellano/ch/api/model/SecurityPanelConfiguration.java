package com.mellano.ch.api.model;

import java.io.Serializable;
import java.util.Map;

/**
 * An advanced setting of a security device: its name, its current value and the valid values,
 * each value mapped to the label shown for it.
 */
public class SecurityPanelConfiguration implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String value;
	private Map<String, String> validValues;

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

	public Map<String, String> getValidValues() {
		return validValues;
	}

	public void setValidValues(Map<String, String> validValues) {
		this.validValues = validValues;
	}
}
