/*
 * Extends the base scenario bean with a site, a type, a trigger event, a list of actions, a
 * validity period and execution tracking. JAXB binds the actions as an "actions" wrapper holding
 * "action" elements. getAction and setAction work on element 0 of the same lazily created list
 * that getActions returns. Execution status is kept as a current and final pair:
 * setExecutionStatus moves current into final before storing the new value, while the two plain
 * setters change one side only. toString lists only non-null fields and then nests the base
 * class's text.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.ScenarioExecutionStatus;
import com.mellano.ch.api.model.enums.ScenarioType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlTransient;

public class ScenarioDetails extends ScenarioBaseDetails {
	private static final long serialVersionUID = 1L;
	private Id siteId;
	private ScenarioType type;
	private ScenarioActivityEvent event;
	private List<ScenarioActionDetails> actions;
	/**
	 * Each instance gets its own period from the factory, so this field is non-null unless
	 * setValidityPeriod(null) is called.
	 */
	private ScenarioValidityPeriod validityPeriod = ScenarioValidityPeriod.createDefaultPeriod();
	private String triggerType;
	private Date finalExecutionDate;
	/**
	 * Both statuses start at IDLE, so getFinalExecutionStatus returns IDLE rather than null before
	 * any change.
	 */
	private ScenarioExecutionStatus currentExecutionStatus = ScenarioExecutionStatus.IDLE;
	private ScenarioExecutionStatus finalExecutionStatus = ScenarioExecutionStatus.IDLE;


	public Id getSiteId() {
		return siteId;
	}

	public void setSiteId(Id siteId) {
		this.siteId = siteId;
	}

	public ScenarioType getType() {
		return type;
	}

	public void setType(ScenarioType type) {
		this.type = type;
	}

	public ScenarioActivityEvent getEvent() {
		return event;
	}

	public void setEvent(ScenarioActivityEvent event) {
		this.event = event;
	}

	/**
	 * This getter is left out of JAXB binding because the same action is already written through
	 * getActions. It returns null when the list is empty.
	 */
	@XmlTransient
	public ScenarioActionDetails getAction() {
		return getActions().size() > 0 ? getActions().get(0) : null;
	}

	/**
	 * If the list has elements, element 0 is replaced and any later actions are kept. If the list
	 * is empty, the action is appended and becomes the only one.
	 */
	public void setAction(ScenarioActionDetails action) {
		if (getActions().size() > 0) {
			getActions().set(0, action);
		} else {
			getActions().add(action);
		}
	}

	@XmlElementWrapper(name="actions")
    @XmlElements(value={
		    @XmlElement(name="action", type=ScenarioActionDetails.class),
            })
	public List<ScenarioActionDetails> getActions() {
		// The list is created on first read, so getAction and setAction never see null. After
		// setActions(null), the next call installs a fresh empty list.
		if (actions == null) {
			this.actions = new ArrayList<ScenarioActionDetails>();

		}
		return actions;
	}

	public void setActions(List<ScenarioActionDetails> actions) {
		this.actions = actions;
	}

	public ScenarioValidityPeriod getValidityPeriod() {
		return validityPeriod;
	}

	public void setValidityPeriod(ScenarioValidityPeriod validityPeriod) {
		this.validityPeriod = validityPeriod;
	}

	/**
	 * Left out of JAXB binding, so triggerType is not written when the object is marshalled.
	 */
	@XmlTransient
	public String getTriggerType() {
		return triggerType;
	}

	public void setTriggerType(String triggerType) {
		this.triggerType = triggerType;
	}

	/**
	 * Starting from IDLE/IDLE, setExecutionStatus(X) gives current X and final IDLE. A second call
	 * with Y gives current Y and final X. Final always holds the value that current had just
	 * before the latest call.
	 */
	public void setExecutionStatus(ScenarioExecutionStatus executionStatus) {
		finalExecutionStatus = currentExecutionStatus;
		currentExecutionStatus = executionStatus;
	}

	public ScenarioExecutionStatus getFinalExecutionStatus() {
		return finalExecutionStatus;
	}

	public Date getFinalExecutionDate() {
		return finalExecutionDate;
	}

	public void setFinalExecutionDate(Date finalExecutionDate) {
		this.finalExecutionDate = finalExecutionDate;
	}

	public ScenarioExecutionStatus getCurrentExecutionStatus() {
		return currentExecutionStatus;
	}

	public void setCurrentExecutionStatus(ScenarioExecutionStatus currentExecutionStatus) {
		this.currentExecutionStatus = currentExecutionStatus;
	}

	public void setFinalExecutionStatus(ScenarioExecutionStatus finalExecutionStatus) {
		this.finalExecutionStatus = finalExecutionStatus;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ScenarioDetails [");
		if (type != null) {
			builder.append("type=");
			builder.append(type);
			builder.append(", ");
		}
		if (event != null) {
			builder.append("event=");
			builder.append(event);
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
		if (triggerType != null) {
			builder.append("triggerType=");
			builder.append(triggerType);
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
		builder.append(", ");
		// The base fields are appended inside this object's brackets, which gives nested
		// "ScenarioBaseDetails [...]" text.
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}


}
