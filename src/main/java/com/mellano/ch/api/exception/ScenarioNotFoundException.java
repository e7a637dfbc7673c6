package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

@WebFault
/**
 * Exception in case there is no Scenario in the system for Id.
 */
public class ScenarioNotFoundException extends CHException {

	private static final String SCENARIO_NOT_FOUND = "Scenario not found id: ";
	private static final long serialVersionUID = 1L;

	/**
	 * This is the only constructor: "s1" yields "Scenario not found id: s1", and a null id appends
	 * "null".
	 */
	public ScenarioNotFoundException(String scenarioId) {
		super(CHFaults.SCENARIO_NOT_FOUND, SCENARIO_NOT_FOUND + scenarioId);
	}
}
