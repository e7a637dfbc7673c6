/*
 * Serializable description of what starts a scenario: a device, a trigger event id, an activity, a
 * serial, a parameter list and a trigger type.
 */
package com.mellano.ch.mobile.api.model;

import com.mellano.ch.api.model.enums.ScenarioTriggerType;

import java.io.Serializable;
import java.util.List;

public class ScenarioTriggerEvent implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Both ids start at -1 so unset ids stay distinguishable from assigned ones.
	 */
	private long   deviceId       = -1;
	private long   triggerEventId = -1;

	private String activity;
	private String serial;
	/**
	 * Null until set; the setter keeps the caller's list as given.
	 */
	private List<GeneralParameter> parameters;

	private ScenarioTriggerType triggerType;
	
	
	public long getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(long deviceId) {
		this.deviceId = deviceId;
	}
	public long getTriggerEventId() {
		return triggerEventId;
	}
	public void setTriggerEventId(long triggerEventId) {
		this.triggerEventId = triggerEventId;
	}
	public String getActivity() {
		return activity;
	}
	public void setActivity(String activity) {
		this.activity = activity;
	}
	public String getSerial() {
		return serial;
	}
	public void setSerial(String serial) {
		this.serial = serial;
	}
	public List<GeneralParameter> getParameters() {
		return parameters;
	}
	public void setParameters(List<GeneralParameter> parameters) {
		this.parameters = parameters;
	}
	public ScenarioTriggerType getTriggerType() {
		return triggerType;
	}
	public void setTriggerType(ScenarioTriggerType triggerType) {
		this.triggerType = triggerType;
	}
	
	/**
	 * The two ids are always printed. The serial is never included, and activity, parameters and
	 * trigger type appear only when non-null. When the trigger type is null, the text ends with
	 * the separator left by the previous part.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ScenarioTriggerEvent [deviceId=");
		builder.append(deviceId);
		builder.append(", triggerEventId=");
		builder.append(triggerEventId);
		builder.append(", ");
		if (activity != null) {
			builder.append("activity=");
			builder.append(activity);
			builder.append(", ");
		}
		if (parameters != null) {
			builder.append("parameters=");
			builder.append(parameters);
			builder.append(", ");
		}
		if (triggerType != null) {
			builder.append("triggerType=");
			builder.append(triggerType);
		}
		builder.append("]");
		return builder.toString();
	}
}
