package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.ThermostatFanMode;

import java.io.Serializable;

/**
 * A thermostat fan of a device: its attribute suffix, the comma-separated fan modes it supports
 * and its current mode.
 */
public class ThermostatFan implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String supportedModes;
	private ThermostatFanMode mode;

	public ThermostatFan(String id, String supportedModes, ThermostatFanMode mode) {
		this.id = id;
		this.supportedModes = supportedModes;
		this.mode = mode;
	}

	public String getId() {
		return id;
	}

	public String getSupportedModes() {
		return supportedModes;
	}

	public void setMode(ThermostatFanMode mode) {
		this.mode = mode;
	}
}
