/*
 * Fixed set of device commands, each paired with a wire string that Jackson writes through
 * toString and that fromString reads back.
 */
package com.mellano.ch.api.model.enums;

import com.fasterxml.jackson.annotation.JsonValue;

public enum Action {
	TURN_ON("turnOn"),
	TURN_OFF("turnOff"),
	SET_TARGET_TEMPERATURE("setTargetTemperature"),	
	INCREMENT_TARGET_TEMPERATURE("incrementTargetTemperature"),
	DECREMENT_TARGET_TEMPERATURE("decrementTargetTemperature"),
	SET_PERCENTAGE("setPercentage"),	
	INCREMENT_PERCENTAGE("incrementPercentage"),	
	DECREMENT_PERCENTAGE("decrementPercentage"),
	RUN("run"),
	STOP("stop"),
	OFF_MODE("OFF_MODE"), 
    HEAT_MODE("HEAT_MODE"), 
    ON("ON"),
    OFF("OFF"), 
    //cool device mode Actions:
	COOL_MODE("COOL_MODE");
	
	private final String action;
	private Action(String action) {
		this.action = action;
	}	
	
	@Override
	@JsonValue
	public String toString() {
		return this.action;
	}
	
	/**
	 * Matches the wire string ignoring case, not the constant name, so "TURNON" gives TURN_ON
	 * while "TURN_ON" gives null; null input also returns null.
	 */
	public static Action fromString(String action) {
		if (action != null) {
			for (Action candidate : values()) {
				if (action.equalsIgnoreCase(candidate.action)) {
					return candidate;
				}
			}
		}
		return null;
	}
}
