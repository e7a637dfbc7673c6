/*
 * A serializable pair of a scenario type and an activity string. It is built empty or with both
 * values at once, and either value can be changed through setters with no checks.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.ScenarioType;

import java.io.Serializable;

public class ScenarioTriggerDetails implements Serializable {
	private static final long serialVersionUID = 1L;
	private ScenarioType type;
	private String activity;

	public ScenarioTriggerDetails() {}

	public ScenarioTriggerDetails(ScenarioType type, String activity) {
		this.type = type;
		this.activity = activity;
	}

	public ScenarioType getType() {
		return type;
	}

	public void setType(ScenarioType type) {
		this.type = type;
	}

	public String getActivity() {
		return activity;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

}
