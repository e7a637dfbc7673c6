/*
 * Pairs a Site with an Address side by side, each held by reference and either possibly null,
 * whereas SiteDetails keeps the address inside a Site subclass.
 */
package com.mellano.ch.mobile.api.model;

import com.mellano.ch.api.model.Address;
import com.mellano.ch.api.model.Site;

import java.io.Serializable;

public class SiteRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private Site site;
	private Address address;

	public Site getSite() {
		return site;
	}

	public void setSite(Site site) {
		this.site = site;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}
}
