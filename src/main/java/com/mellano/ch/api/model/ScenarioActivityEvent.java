/*
 * A scenario event raised by a sensor activity, holding the sensor id, activity name, serial and
 * string parameters on top of the gateway and event ids kept by ScenarioEvent. The richest
 * constructor chains to the four-argument one, and cleanDeviceDetails strips the device-specific
 * data and the event id.
 */
package com.mellano.ch.api.model;

import java.util.Map;

public class ScenarioActivityEvent extends ScenarioEvent {
	private static final long serialVersionUID = 1L;

	private Id sensorId;
	private String activity;
	private String serial;
	private Map<String, String> params;

	public ScenarioActivityEvent() {
		super();
	}
	
	public ScenarioActivityEvent(Id sensorId, String activity) {
		super();
		this.sensorId = sensorId;
		this.activity = activity;
	}

	public ScenarioActivityEvent(Id gatewayId, Id scenarioEventId, Id sensorId, String activity) {
		super(gatewayId, scenarioEventId);
		this.sensorId = sensorId;
		this.activity = activity;
	}

	/**
	 * Delegates ids and activity to the four-argument constructor, then adds serial and params.
	 */
	public ScenarioActivityEvent(Id gatewayId, Id scenarioEventId, Id sensorId, String serial, String activity,
			Map<String, String> params) {
		this(gatewayId, scenarioEventId, sensorId, activity);
		this.serial = serial;
		this.params = params;
	}

	public Id getSensorId() {
		return sensorId;
	}

	public void setSensorId(Id sensorId) {
		this.sensorId = sensorId;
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


	public Map<String, String> getParams() {
		return params;
	}

	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	@Override
	public String toString() {
		// The serial is not included; superclass text is appended at the end.
		return "ScenarioActivityEvent [sensorId=" + sensorId + ", activity=" + activity + ", params=" + params + ", "
				+ super.toString() + "]";
	}
	
	public void cleanDeviceDetails(){
		this.sensorId = null;
		this.activity = null;
		this.serial = null;
		// Empties the existing params map in place instead of replacing it, so any other holder of
		// that map sees it emptied too; a null map is left null.
		if (this.params!=null)
			this.params.clear();
		// The event id in the superclass is cleared; the gateway id is left as it was.
		this.setScenarioEventId(null);
	}
	
}
