/*
 * Rejects a scenario name that is already in use, under SCENARIO_ALREADY_EXIST; its single
 * constructor requires the name, so there is no form without a message.
 */
package com.mellano.ch.api.exception;

import java.text.MessageFormat;

public class ScenarioNameExistsException extends CHRuntimeException {
	
	private static final String SCENARIO_EXISTS = "Scenario with name {0} already exists";
	
	private static final long serialVersionUID = 1L;

	public ScenarioNameExistsException(String scenarioname) {
		super(CHFaults.SCENARIO_ALREADY_EXIST, MessageFormat.format(SCENARIO_EXISTS, scenarioname));
	}

}
