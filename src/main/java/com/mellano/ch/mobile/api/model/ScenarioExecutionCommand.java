/*
 * Two commands to run or stop a scenario.
 */
package com.mellano.ch.mobile.api.model;

public enum ScenarioExecutionCommand
{
	RUN,
	STOP
}
