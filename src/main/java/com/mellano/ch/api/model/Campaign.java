package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * A campaign of messages sent to customers.
 */
public class Campaign implements Serializable {

	private static final long serialVersionUID = 1L;
}
