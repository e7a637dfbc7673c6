/*
 * Carries what one scenario action needs to run: the target sensor and serial, the wanted state, a
 * typed action kind with string parameters, an optional audio message, alerts, duration, delay and
 * an execution order. It extends ScenarioNotificationAction, and toString includes that class's
 * text before its own fields.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.ScenarioActionType;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlTransient;

/**
 * set of data required to execute an action in a scenario
 */
public class ScenarioActionDetails extends ScenarioNotificationAction {
	private static final long serialVersionUID = -5519862484815413552L;
	
	private Id scenarioActionId;
	private Id sensorId;
	private String state;
	/**
	 * The enum type and the string actionType are kept apart; neither is set from the other.
	 */
	private ScenarioActionType type;
	private Map<String, String> params;
	private GatewayAudioFile audioMessage;
    private List<ScenarioAlert> alerts;
    private String serial;
    private BigDecimal duration;
    private BigDecimal delay;
    /**
     * Defaults to 0 when no setter is called.
     */
    private int executionOrder;
    
	private String actionType;

	/**
	 * Only sensor, state, type and params are set; the id, alerts, audio, serial, duration, delay
	 * and order stay null or 0.
	 */
	public ScenarioActionDetails(Id sensorId, String state, ScenarioActionType type, Map<String, String> params) {
		super();
		this.sensorId = sensorId;
		this.state = state;
		this.type = type;
		this.params = params;
	}
	public ScenarioActionDetails(){
	}

	public Id getSensorId() {
		return sensorId;
	}

	public void setSensorId(Id sensorId) {
		this.sensorId = sensorId;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public ScenarioActionType getType() {
		return type;
	}

	public void setType(ScenarioActionType type) {
		this.type = type;
	}
	
	public void setScenarioActionId (Id scenarioActionId){
		this.scenarioActionId = scenarioActionId;
	}
	public Id getScenarioActionId(){
		return this.scenarioActionId;
	}

	public void setAudioMessage(GatewayAudioFile audioMessage) {
		this.audioMessage = audioMessage;
	}

	public GatewayAudioFile getAudioMessage() {
		return audioMessage;
	}

	public List<ScenarioAlert> getAlerts() {
		return alerts;
	}

	public void setAlerts(List<ScenarioAlert> alerts) {
		this.alerts = alerts;
	}

	public String getSerial() {
		return serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public BigDecimal getDuration() {
		return duration;
	}

	public void setDuration(BigDecimal duration) {
		this.duration = duration;
	}
	
	public void setDelay(BigDecimal delay) {
		this.delay = delay;
	}
	
	public BigDecimal getDelay() {
		return this.delay;
	}

	public void setExecutionOrder(int executionOrder){
		this.executionOrder = executionOrder;
	}

	public int getExecutionOrder(){
		return this.executionOrder;
	}

	/**
	 * JAXB leaves this property out of XML binding, so actionType is not written to or read from
	 * XML through this getter.
	 */
	@XmlTransient
	public String getActionType() {
		return actionType;
	}

	public void setActionType(String actionType) { this.actionType = actionType; }

	public Map<String, String> getParams() {
		return params;
	}
	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ScenarioActionDetails [");
		builder.append(super.toString());
		builder.append(", scenarioActionId=");
		builder.append(scenarioActionId);
		builder.append(", sensorId=");
		builder.append(sensorId);
		builder.append(", state=");
		builder.append(state);
		builder.append(", type=");
		builder.append(type);
		builder.append(", params=");
		builder.append(params);
		builder.append(", audioMessage=");
		builder.append(audioMessage);
		builder.append(", duration=");
		builder.append(duration);
		builder.append(", delay=");
		builder.append(delay);
		builder.append(", executionOrder=");
		builder.append(executionOrder);
		builder.append(", alerts=[");
		StringBuilder alertsSB = new StringBuilder();
		// A null alerts list gives no iterator, so the loop is skipped and the output ends with
		// "alerts=[]".
		Iterator<ScenarioAlert> itr = alerts == null ? null : alerts.iterator();
		while ((itr != null) && itr.hasNext()) {
			ScenarioAlert alert = itr.next();
			// Each alert is written between "{" and "]" with a trailing comma.
			alertsSB.append("{").append(alert).append("]").append(",");			
		}
		if(alertsSB.length()>0) {
			// Drops only the last comma, so two alerts give one separator; with no alerts there is
			// nothing to drop.
			alertsSB.deleteCharAt(alertsSB.length()-1);
		}
		String alerts_str = alertsSB.toString();
		builder.append(alerts_str);
		builder.append("]");
		
		return builder.toString();
	}
}
