package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * A unit of a device with a target temperature: its attribute suffix, the target value, the set
 * point type and the units.
 */
public class TemperatureActuator implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private Float value;
	private String type;
	private String units;

	public TemperatureActuator(String id, Float value, String type, String units) {
		this.id = id;
		this.value = value;
		this.type = type;
		this.units = units;
	}

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}
}
