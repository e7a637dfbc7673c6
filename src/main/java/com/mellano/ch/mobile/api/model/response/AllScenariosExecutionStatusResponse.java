/*
 * Response carrying ScenarioExecutionStatusDetail entries, written to XML as an allScenariosStatus
 * wrapper around repeated scenarioStatus elements.
 */
package com.mellano.ch.mobile.api.model.response;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

public class AllScenariosExecutionStatusResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 86763548274744695L;

	@XmlElement(name="scenarioStatus")
	@XmlElementWrapper(name="allScenariosStatus")
	private List<ScenarioExecutionStatusDetail> allScenariosStatus;

	/**
	 * @return the allScenariosStatus
	 */
	public List<ScenarioExecutionStatusDetail> getAllScenariosStatus() {
		return allScenariosStatus;
	}

	/**
	 * @param allScenariosStatus the allScenariosStatus to set
	 */
	public void setAllScenariosStatus(List<ScenarioExecutionStatusDetail> allScenariosStatus) {
		// Stores the given reference as is, so later edits the caller makes to that list show up
		// here.
		this.allScenariosStatus = allScenariosStatus;
	}

	@Override
	public String toString() {
		// The list is always printed, as null when unset, followed by the base response text from
		// super.toString().
		return "AllScenariosExecutionStatusResponse [allScenariosStatus=" + allScenariosStatus + ", " + super.toString() + "]";
	}
}
