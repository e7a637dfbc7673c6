/*
 * Pairs a display name and a code with a java.util.Locale. The constructors derive the one from
 * the other, but each setter changes only its own field, so code and jLocale can drift apart.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * Represents some locale.
 * 
 */
public class Locale implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * name
	 */
	private String name;

	/**
	 * code
	 */
	private String code;

	/**
	 * jLocale, a locale object.
	 */
	private java.util.Locale jLocale;

	public Locale() {
	};

	public Locale(java.util.Locale jLocale, String name) {
		// The code is the locale's toString form, e.g. java.util.Locale.US gives "en_US".
		this.code = jLocale.toString();
		this.name = name;
		this.setjLocale(jLocale);
	}

	public Locale(String code, String name) {
		this.code = code;
		this.name = name;
		// The whole code becomes the language part, so "en_US" does not produce
		// java.util.Locale.US.
		this.setjLocale(new java.util.Locale(code));
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public java.util.Locale getjLocale() {
		return this.jLocale;
	}

	public void setjLocale(java.util.Locale jLocale) {
		this.jLocale = jLocale;
	}
}
