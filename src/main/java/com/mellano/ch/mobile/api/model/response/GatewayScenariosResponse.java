/*
 * Wraps a list of Scenario in a MobileHomeServiceResponse. The setter stores the given list
 * reference itself, and the getter returns that same list.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.mobile.api.model.Scenario;

import java.util.List;

public class GatewayScenariosResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 1L;

	private List<Scenario> scenarios;

	public List<Scenario> getScenarios() {
		return scenarios;
	}

	public void setScenarios(List<Scenario> scenarios) {
		this.scenarios = scenarios;
	}
}
