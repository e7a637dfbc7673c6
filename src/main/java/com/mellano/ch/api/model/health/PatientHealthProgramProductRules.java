/*
 * Pairs a health care program id with the product rules that apply to a patient under that
 * program. It is a serializable value built through one of three constructors or through setters.
 */
package com.mellano.ch.api.model.health;

import com.mellano.ch.api.model.Id;

import java.io.Serializable;
import java.util.List;

public class PatientHealthProgramProductRules implements Serializable {

	private static final long serialVersionUID = 1L;

	private Id healthCareProgramId;
	private List<HealthProductRules> patientRules;

	public PatientHealthProgramProductRules(Id healthCareProgramId, List<HealthProductRules> patientRules){
		this.healthCareProgramId = healthCareProgramId;
		this.patientRules = patientRules;
	}

	/**
	 * Leaves patientRules null, so callers of getPatientRules must handle a missing list as well
	 * as an empty one.
	 */
	public PatientHealthProgramProductRules(Id healthCareProgramId) {
		this.healthCareProgramId = healthCareProgramId;
	}
	
	/**
	 * Leaves both fields null for the setters to fill.
	 */
	public PatientHealthProgramProductRules() {
	}

	public Id getHealthCareProgramId() {
		return healthCareProgramId;
	}

	public void setHealthCareProgramId(Id healthCareProgramId) {
		this.healthCareProgramId = healthCareProgramId;
	}

	public List<HealthProductRules> getPatientRules() {
		return patientRules;
	}

	public void setPatientRules(List<HealthProductRules> patientRules) {
		this.patientRules = patientRules;
	}

	@Override
	public String toString() {
		return "PatientHealthProgramProductRules [healthCareProgramId=" + healthCareProgramId + ", patientRules="
				+ patientRules + "]";
	}
}
