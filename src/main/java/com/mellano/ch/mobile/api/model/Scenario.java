/*
 * Serializable scenario description: identity, owner gateway and site, a trigger event, a list of
 * actions, a validity period and execution tracking. Its defaults are an enabled status, a default
 * validity period and IDLE for both execution states. setExecutionStatus moves the current state
 * into the final state before storing the new one. The separate setters for each state change only
 * that state. JAXB maps the action list through its getter.
 */
package com.mellano.ch.mobile.api.model;

import com.mellano.ch.api.model.ScenarioValidityPeriod;
import com.mellano.ch.api.model.enums.ScenarioExecutionStatus;
import com.mellano.ch.api.model.enums.ScenarioStatus;
import com.mellano.ch.api.model.enums.ScenarioType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;

public class Scenario implements Serializable {

	private static final long serialVersionUID = 1L;

	private long scenarioId;
	private String name;
	/**
	 * New scenarios start enabled unless a caller sets another status.
	 */
	private ScenarioStatus status = ScenarioStatus.ENABLED;
	private long gatewayId;
	private long siteId;
	private String backgroundPictureName;
	private ScenarioTriggerEvent triggerEvent;
	private ScenarioType type;
	/**
	 * Null until first read through getActions or set directly.
	 */
	private List<ScenarioAction> actions;
	/**
	 * Each instance gets its period from the factory call when it is built.
	 */
	private ScenarioValidityPeriod validityPeriod = ScenarioValidityPeriod.createDefaultPeriod();
	/**
	 * Both execution states start as IDLE, so they are non-null until a setter stores null.
	 */
	private ScenarioExecutionStatus currentExecutionStatus = ScenarioExecutionStatus.IDLE;
	private ScenarioExecutionStatus finalExecutionStatus = ScenarioExecutionStatus.IDLE;
	/**
	 * No method here updates the date when the status changes; it changes only through its own
	 * setter.
	 */
	private Date finalExecutionDate;

	public long getSiteId() {
		return siteId;
	}

	public void setSiteId(long siteId) {
		this.siteId = siteId;
	}

	public ScenarioType getType() {
		return type;
	}

	public void setType(ScenarioType type) {
		this.type = type;
	}

	public long getScenarioId() {
		return scenarioId;
	}

	public void setScenarioId(long scenarioId) {
		this.scenarioId = scenarioId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ScenarioStatus getStatus() {
		return status;
	}

	public void setStatus(ScenarioStatus status) {
		this.status = status;
	}

	public long getGatewayId() {
		return gatewayId;
	}

	public void setGatewayId(long gatewayId) {
		this.gatewayId = gatewayId;
	}

	public String getBackgroundPictureName() {
		return backgroundPictureName;
	}

	public void setBackgroundPictureName(String backgroundPictureName) {
		this.backgroundPictureName = backgroundPictureName;
	}

	public ScenarioTriggerEvent getTriggerEvent() {
		return triggerEvent;
	}

	public void setTriggerEvent(ScenarioTriggerEvent triggerEvent) {
		this.triggerEvent = triggerEvent;
	}

	/**
	 * The list is created empty on first call and stored, so callers get a live list they can add
	 * to. The XML mapping shows it as an actions wrapper holding action elements.
	 */
	@XmlElementWrapper(name = "actions")
	@XmlElements({ @XmlElement(name = "action", type = ScenarioAction.class) })
	public List<ScenarioAction> getActions() {
		if (actions == null)
			actions = new ArrayList<ScenarioAction>();
		return actions;
	}

	/**
	 * Storing null here makes the next getActions call create a new empty list.
	 */
	public void setActions(List<ScenarioAction> actions) {
		this.actions = actions;
	}

	public ScenarioValidityPeriod getValidityPeriod() {
		return validityPeriod;
	}

	public void setValidityPeriod(ScenarioValidityPeriod validityPeriod) {
		this.validityPeriod = validityPeriod;
	}

	/**
	 * Makes the previous current state the final state. For example, from IDLE/IDLE,
	 * setExecutionStatus(A) gives final IDLE and current A, and a later call with B gives final A
	 * and current B.
	 */
	public void setExecutionStatus(ScenarioExecutionStatus executionStatus) {
		finalExecutionStatus = currentExecutionStatus;
		currentExecutionStatus = executionStatus;
	}

	/**
	 * @return the finalExecutionStatus
	 */
	public ScenarioExecutionStatus getFinalExecutionStatus() {
		return finalExecutionStatus;
	}

	/**
	 * @return the finalExecutionDate
	 */
	public Date getFinalExecutionDate() {
		return finalExecutionDate;
	}

	/**
	 * @param finalExecutionDate
	 *            the finalExecutionDate to set
	 */
	public void setFinalExecutionDate(Date finalExecutionDate) {
		this.finalExecutionDate = finalExecutionDate;
	}

	/**
	 * @return the currentExecutionStatus
	 */
	public ScenarioExecutionStatus getCurrentExecutionStatus() {
		return currentExecutionStatus;
	}

	/**
	 * @param currentExecutionStatus
	 *            the currentExecutionStatus to set
	 */
	public void setCurrentExecutionStatus(ScenarioExecutionStatus currentExecutionStatus) {
		this.currentExecutionStatus = currentExecutionStatus;
	}

	/**
	 * @param finalExecutionStatus
	 *            the finalExecutionStatus to set
	 */
	public void setFinalExecutionStatus(ScenarioExecutionStatus finalExecutionStatus) {
		this.finalExecutionStatus = finalExecutionStatus;
	}

	/**
	 * The ids are always printed. Other fields appear only when non-null, each followed by a
	 * separator, and finalExecutionStatus closes the list. The actions field is read directly, so
	 * a list never touched by getActions is not shown.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Scenario [scenarioId=");
		builder.append(scenarioId);
		builder.append(", ");
		if (name != null) {
			builder.append("name=");
			builder.append(name);
			builder.append(", ");
		}
		if (status != null) {
			builder.append("status=");
			builder.append(status);
			builder.append(", ");
		}
		builder.append("gatewayId=");
		builder.append(gatewayId);
		builder.append(", ");
		builder.append("siteId=");
		builder.append(siteId);
		builder.append(", ");
		if (backgroundPictureName != null) {
			builder.append("backgroundPictureName=");
			builder.append(backgroundPictureName);
			builder.append(", ");
		}
		if (type != null) {
			builder.append("type=");
			builder.append(type);
			builder.append(", ");
		}
		if (triggerEvent != null) {
			builder.append("triggerEvent=");
			builder.append(triggerEvent);
			builder.append(", ");
		}
		if (actions != null) {
			builder.append("actions=");
			builder.append(actions);
			builder.append(", ");
		}
		if (validityPeriod != null) {
			builder.append("validityPeriod=");
			builder.append(validityPeriod);
			builder.append(", ");
		}
		if (finalExecutionDate != null) {
			builder.append("finalExecutionDate=");
			builder.append(finalExecutionDate);
			builder.append(", ");
		}
		if (currentExecutionStatus != null) {
			builder.append("currentExecutionStatus=");
			builder.append(currentExecutionStatus);
			builder.append(", ");
		}
		if (finalExecutionStatus != null) {
			builder.append("finalExecutionStatus=");
			builder.append(finalExecutionStatus);
		}
		builder.append("]");
		return builder.toString();
	}

}
