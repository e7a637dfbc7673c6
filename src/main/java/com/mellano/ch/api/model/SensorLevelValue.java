package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * One reading of a multi level sensor: its attribute suffix, value, type, unit and the serial of
 * the device that measured it.
 */
public class SensorLevelValue implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String value;
	private String type;
	private String unit;
	private String deviceSerial;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setDeviceSerial(String deviceSerial) {
		this.deviceSerial = deviceSerial;
	}
}
