/*
 * Gateway message about one scenario on a site: it carries the scenario id, the scenario status
 * and an execution status. The caller picks the message type in the public constructor.
 */
package com.mellano.ch.api.message;

import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.enums.ScenarioExecutionStatus;
import com.mellano.ch.api.model.enums.ScenarioStatus;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement()
public class ScenarioMessage extends CustomerGatewayMessage {

	private static final long serialVersionUID = 1L;

	private ScenarioExecutionStatus executionStatus;

	private Id scenarioId;

	private ScenarioStatus scenarioStatus;

	private Id siteId;

	/**
	 * Nothing checks the given type or site id, so either can be null.
	 */
	public ScenarioMessage(MessageType messageType, Id siteId) {
		super.setMessageType(messageType);
		this.siteId = siteId;
	}

	/**
	 * Leaves the type and site unset; the setters fill them, as during JAXB unmarshalling.
	 */
	protected ScenarioMessage() {
	}

	public Id getSiteId() {
		return siteId;
	}

	public void setSiteId(Id siteId) {
		this.siteId = siteId;
	}

	public Id getScenarioId() {
		return scenarioId;
	}

	public void setScenarioId(Id scenarioId) {
		this.scenarioId = scenarioId;
	}

	public ScenarioExecutionStatus getExecutionStatus() {
		return executionStatus;
	}

	public void setExecutionStatus(ScenarioExecutionStatus executionStatus) {
		this.executionStatus = executionStatus;
	}

	public ScenarioStatus getScenarioStatus() {
		return scenarioStatus;
	}

	public void setScenarioStatus(ScenarioStatus scenarioStatus) {
		this.scenarioStatus = scenarioStatus;
	}

	@Override
	public String toString() {
		// Nests the parent text, so gateway id, type and timestamp appear after the scenario
		// fields; site id is not printed.
		return "ScenarioMessage [scenarioId=" + scenarioId + ", executionStatus=" + executionStatus
				+ ", scenarioStatus=" + scenarioStatus + ", " + super.toString() + "]";
	}

}
