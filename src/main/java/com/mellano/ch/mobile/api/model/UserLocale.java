/*
 * Holds language and country as two independent strings; nothing here checks them against known
 * codes or fills in a missing part.
 */
package com.mellano.ch.mobile.api.model;

import java.io.Serializable;

/**
 * XML form of a Locale, see LocaleXmlAdapter.
 */
public class UserLocale implements Serializable {

	private static final long serialVersionUID = 1L;

	private String language;
	private String country;

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}
}
