package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.ThermostatMode;

import java.io.Serializable;

/**
 * A thermostat operation mode of a device: its attribute suffix, the comma-separated modes it
 * supports and its current mode.
 */
public class ThermostatOperationMode implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String supportedModes;
	private ThermostatMode mode;

	public ThermostatOperationMode(String id, String supportedModes, ThermostatMode mode) {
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

	public ThermostatMode getMode() {
		return mode;
	}

	public void setMode(ThermostatMode mode) {
		this.mode = mode;
	}
}
