/*
 * Response returning a list of ScenarioDetails, serialized under a root element named response.
 * Field access applies, so the list maps to a scenariosList wrapper with one scenario element per
 * entry, next to whatever the base response contributes.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.ScenarioDetails;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "response")
public class AllScenariosResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 3472766418665664927L;

	@XmlElement(name = "scenario")
	@XmlElementWrapper(name = "scenariosList")
	private List<ScenarioDetails> scenarios;

	/**
	 * @return the scenarios
	 */
	public List<ScenarioDetails> getScenarios() {
		return scenarios;
	}

	/**
	 * @param scenarios
	 *            the scenarios to set
	 */
	public void setScenarios(List<ScenarioDetails> scenarios) {
		this.scenarios = scenarios;
	}

	@Override
	public String toString() {

		// The list prints before the base response text, showing null when never set.
		return "AllScenariosResponse [scenarios=" + scenarios + ", " + super.toString() + "]";
	}
}
