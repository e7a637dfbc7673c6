/*
 * Serializable holder for an institution's internal and external ids, name, address, billing
 * profile and the ids of its linked health programs. Each setter stores the value it is given
 * without checks, and each getter returns it unchanged, so any field may be null until it is set.
 */
package com.mellano.ch.api.model.health;

import com.mellano.ch.api.model.Address;
import com.mellano.ch.api.model.Id;

import java.io.Serializable;
import java.util.List;

public class Institution  implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private Id id;
	private Id externalInstitutionId;
	private String name;
	private Address address;
	private String billingProfile;
	
	/**
	 * Holds only the ids of the linked health programs, not the programs themselves.
	 * setHealthProgramIds stores the given list by reference.
	 */
	private List<Id> healthProgramIds;
	
	public Id getExternalInstitutionId() {
		return externalInstitutionId;
	}
	
	public void setExternalInstitutionId(Id institutionId) {
		this.externalInstitutionId = institutionId;
	}
	
	public void setBillingProfile(String billingProfile) {
		this.billingProfile = billingProfile;
	}
	
	public String getBillingProfile() {
		return billingProfile;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}
	
	public void setId(Id id) {
		this.id = id;
	}

	public Id getId() {
		return id;
	}

	@Override
	public String toString() {
		return "Institution [id=" + id + ", externalInstitutionId=" + externalInstitutionId + ", name=" + name
				+ ", address=" + address + ", billingProfile=" + billingProfile + ", healthProgramIds="
				+ healthProgramIds + "]";
	}

	public void setHealthProgramIds(List<Id> healthProgramIds) {
		this.healthProgramIds = healthProgramIds;
	}
	
	public List<Id> getHealthProgramIds() {
		return healthProgramIds;
	}
}
