package com.mellano.ch.api.model;

/**
 * A site together with its address.
 */
public class SiteDetails extends Site {

	private static final long serialVersionUID = 1L;

	private Address address;

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}
}
