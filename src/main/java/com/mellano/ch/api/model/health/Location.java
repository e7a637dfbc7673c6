package com.mellano.ch.api.model.health;

import java.io.Serializable;

/**
 * A location of a health institution.
 */
public class Location implements Serializable {

	private static final long serialVersionUID = 1L;
}
