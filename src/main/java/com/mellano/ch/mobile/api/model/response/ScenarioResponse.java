/*
 * Response wrapping one scenario details object, null until setScenarioDetails is called; toString
 * prints it ahead of the inherited response text.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.ScenarioDetails;

public class ScenarioResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = -7878371186340598644L;
	
	private ScenarioDetails scenarioDetails;

	public ScenarioDetails getScenarioDetails() {
		return scenarioDetails;
	}

	public void setScenarioDetails(ScenarioDetails scenarioDetails) {
		this.scenarioDetails = scenarioDetails;
	}

	
	@Override
	public String toString() {
		return "ScenarioResponse [scenarioDetails=" + scenarioDetails + ", " + super.toString() + "]";
	}

}
