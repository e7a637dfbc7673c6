/*
 * A serializable base event holding a gateway id and an optional scenario event id, which are set
 * through one of three constructors or through the setters. XmlSeeAlso makes JAXB aware of
 * SensorStateEvent and ScenarioActivityEvent whenever ScenarioEvent is bound.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlSeeAlso;

@XmlSeeAlso({ ScenarioEvent.class, SensorStateEvent.class, ScenarioActivityEvent.class })
public class ScenarioEvent implements Serializable {
	private static final long serialVersionUID = 1L;

	private Id gatewayId;
	private Id scenarioEventId;

	// This no-arg constructor leaves both ids null. JAXB needs a constructor like this to create
	// instances when unmarshalling.
	public ScenarioEvent() {}

	public ScenarioEvent(Id gatewayId) {
		this.gatewayId = gatewayId;
	}

	public ScenarioEvent(Id gatewayId, Id scenarioEventId) {
		this.gatewayId = gatewayId;
		this.scenarioEventId = scenarioEventId;
	}

	public void setGatewayId(Id gatewayId) {
		this.gatewayId = gatewayId;
	}

	public Id getGatewayId() {
		return gatewayId;
	}

	public void setScenarioEventId(Id scenarioEventId) {
		this.scenarioEventId = scenarioEventId;
	}

	public Id getScenarioEventId() {
		return scenarioEventId;
	}

	/**
	 * Returns the simple name of the concrete event class, using
	 * <code>getClass().getSimpleName()</code>.
	 */
	public String getBoxSideClass() {
		return getClass().getSimpleName();
	}

	@Override
	public String toString() {
		return "ScenarioEvent [gatewayId=" + gatewayId + ", scenarioEventId=" + scenarioEventId + "]";
	}

}
