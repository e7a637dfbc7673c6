/*
 * Reports an invalid scenario action under the INVALID_SCENARIO_ACTION fault, with or without a
 * caller-supplied message.
 */
package com.mellano.ch.api.exception;

public class InvalidScenarioActionException extends CHException{

	private static final long serialVersionUID = 1L;
	
	public InvalidScenarioActionException(){
		super(CHFaults.INVALID_SCENARIO_ACTION);
	}
	
	/**
	 * ctor
	 * @param message
	 */
	public InvalidScenarioActionException(String message){
		super(CHFaults.INVALID_SCENARIO_ACTION, message);
	}

}
