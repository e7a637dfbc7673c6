/*
 * Wraps one Scenario in a MobileHomeServiceResponse through a plain getter and setter. The
 * scenario stays null until it is set.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.mobile.api.model.Scenario;

public class GatewayScenarioResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 1L;

	private Scenario scenario;

	public Scenario getScenario() {
		return scenario;
	}

	public void setScenario(Scenario scenario) {
		this.scenario = scenario;
	}
}
