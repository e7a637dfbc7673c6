/*
 * Holds one scenario action as independently settable fields, with no checks between them. The
 * action type, device, state, timing, alert and parameters are each read and written on their own,
 * so keeping them consistent with the type is left to the code that fills them.
 */
package com.mellano.ch.mobile.api.model;

import com.mellano.ch.api.model.enums.ScenarioActionType;

import java.io.Serializable;
import java.util.List;

/**
 * One action of a scenario: a device state, an arming mode (with its partition as parameter) or
 * an alert. Duration and delay are in seconds.
 */
public class ScenarioAction implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Only a setter exists for scenarioActionId, so it is 0 on a new instance.
	 */
	private long scenarioActionId;
	private ScenarioActionType type;
	private long deviceId;
	/**
	 * Serial can be set but not read through this class.
	 */
	private String serial;
	private String state;
	/**
	 * Both are 0 when unset, and no range is enforced, so negative values pass through unchanged.
	 */
	private int duration;
	private int delay;
	private ScenarioActionAlert alert;
	/**
	 * The parameter list is stored and returned as the same object and may be null; a null list
	 * and an empty list stay distinct.
	 */
	private List<GeneralParameter> parameters;

	public void setScenarioActionId(long scenarioActionId) {
		this.scenarioActionId = scenarioActionId;
	}

	public ScenarioActionType getType() {
		return type;
	}

	public void setType(ScenarioActionType type) {
		this.type = type;
	}

	public long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(long deviceId) {
		this.deviceId = deviceId;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getDelay() {
		return delay;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public ScenarioActionAlert getAlert() {
		return alert;
	}

	public void setAlert(ScenarioActionAlert alert) {
		this.alert = alert;
	}

	public List<GeneralParameter> getParameters() {
		return parameters;
	}

	public void setParameters(List<GeneralParameter> parameters) {
		this.parameters = parameters;
	}
}
