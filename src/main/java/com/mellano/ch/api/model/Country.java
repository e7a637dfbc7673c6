package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * A country of the reference data.
 */
public class Country implements Serializable {

	private static final long serialVersionUID = 1L;
}
