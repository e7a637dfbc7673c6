/*
 * A serializable bean with the identity and display fields that ScenarioDetails inherits: id,
 * name, status, gateway id and background picture name. A new instance has status ENABLED and
 * every other field null, and toString prints all five fields.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.ScenarioStatus;

import java.io.Serializable;

public class ScenarioBaseDetails implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * This is public and static but not final, so any code can reassign it at runtime; setName
	 * does not enforce it.
	 */
	public static int SCENARIO_NAME_MAX_SIZE = 50;
	private Id id;
	private String name;
	private ScenarioStatus status = ScenarioStatus.ENABLED;
	private Id gatewayId;
	private String backgroundPictureName;

	public Id getId() {
		return id;
	}

	public void setId(Id id) {
		this.id = id;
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

	public Id getGatewayId() {
		return gatewayId;
	}

	public void setGatewayId(Id gatewayId) {
		this.gatewayId = gatewayId;
	}	

	public String getBackgroundPictureName() {
		return backgroundPictureName;
	}

	public void setBackgroundPictureName(String backgroundPictureName) {
		this.backgroundPictureName = backgroundPictureName;
	}

	@Override
	public String toString() {
		return "ScenarioBaseDetails [id=" + id + ", name=" + name + ", status=" + status + ", gatewayId=" + gatewayId
				+ ", backgroundPictureName=" + backgroundPictureName + "]";
	}


}
