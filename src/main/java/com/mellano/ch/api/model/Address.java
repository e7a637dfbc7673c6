/*
 * Mutable holder of a postal address with plain getters and setters; no value is checked or
 * normalised. Without an equals override, two instances holding the same lines compare by
 * identity.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.AddressType;

import java.io.Serializable;

/**
 * A postal address. The country is held as its ISO code.
 */
public class Address implements Serializable {
	private static final long serialVersionUID = 1L;

	private AddressType addressType;
	private String firstAddressLine;
	private String secondAddressLine;
	private String city;
	private String state;
	private String postCode;
	private String country;

	/**
	 * No setter exists for the address type, so a new instance returns null here until the field
	 * is filled some other way.
	 */
	public AddressType getAddressType() {
		return addressType;
	}

	public String getFirstAddressLine() {
		return firstAddressLine;
	}

	public void setFirstAddressLine(String firstAddressLine) {
		this.firstAddressLine = firstAddressLine;
	}

	public String getSecondAddressLine() {
		return secondAddressLine;
	}

	public void setSecondAddressLine(String secondAddressLine) {
		this.secondAddressLine = secondAddressLine;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getPostCode() {
		return postCode;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}
}
