package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * The context a service request is made in.
 */
public class Context implements Serializable {

	private static final long serialVersionUID = 1L;
}
