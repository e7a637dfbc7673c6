package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * A form of address: its key (a TitleEnum name) and the name shown for it.
 */
public class Title implements Serializable {
	private static final long serialVersionUID = 1L;

	private String key;
	private String name;

	public Title() {
	}

	public Title(String key, String name) {
		this.key = key;
		this.name = name;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
