package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * A privilege granted by a role.
 */
public class Privilege implements Serializable {

	private static final long serialVersionUID = 1L;
}
