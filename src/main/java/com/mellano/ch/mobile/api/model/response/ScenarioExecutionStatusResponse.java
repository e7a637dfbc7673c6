/*
 * Response wrapping one scenario execution status detail, which holds a scenario id and status;
 * toString prints the detail through its own toString, then the parent's text.
 */
package com.mellano.ch.mobile.api.model.response;

public class ScenarioExecutionStatusResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 1608713047875368360L;

	private ScenarioExecutionStatusDetail scenarioExecutionStatus;

	public ScenarioExecutionStatusDetail getScenarioExecutionStatus() {
		return scenarioExecutionStatus;
	}

	public void setScenarioExecutionStatus(ScenarioExecutionStatusDetail scenarioExecutionStatus) {
		this.scenarioExecutionStatus = scenarioExecutionStatus;
	}

	@Override
	public String toString() {
		return "ScenarioExecutionStatusResponse [scenarioExecutionStatus=" + scenarioExecutionStatus + ", " + super.toString() + "]";
	}
}
