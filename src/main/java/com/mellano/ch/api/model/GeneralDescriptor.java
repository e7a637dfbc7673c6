package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * A descriptor known to the reference data, registered under its name.
 */
public class GeneralDescriptor implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;

	public String getName() {
		return name;
	}
}
