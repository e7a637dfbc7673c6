package com.mellano.ch.api.gateway;

/**
 * LED state
 */
public enum LedState {
	/**
	 * Argument of setLedState; only these two values exist.
	 */
	START,
	STOP
}
