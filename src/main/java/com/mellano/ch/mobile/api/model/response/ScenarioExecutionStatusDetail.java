/*
 * Pairs a scenario id with its execution status so both can be serialized inside a response. The
 * no-argument constructor leaves the id at 0 and the status null, while the two-argument one sets
 * both at once.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.enums.ScenarioExecutionStatus;

import java.io.Serializable;

public class ScenarioExecutionStatusDetail implements Serializable {

	private static final long serialVersionUID = 3736615702948338978L;
	
	private long scenarioId;
	private ScenarioExecutionStatus status;
	
	public ScenarioExecutionStatusDetail() {
		
	}
	
	public ScenarioExecutionStatusDetail(long scenarioId, ScenarioExecutionStatus status) {
		this.scenarioId = scenarioId;
		this.status = status;
	}

	public long getScenarioId() {
		return scenarioId;
	}

	public void setScenarioId(long scenarioId) {
		this.scenarioId = scenarioId;
	}

	public ScenarioExecutionStatus getStatus() {
		return status;
	}

	public void setStatus(ScenarioExecutionStatus status) {
		this.status = status;
	}

	/**
	 * Prints both fields, with a null status shown as null.
	 */
	@Override
	public String toString() {
		return "ScenarioExecutionStatusDetail [scenarioId=" + scenarioId + ", status=" + status + "]";
	}
}
