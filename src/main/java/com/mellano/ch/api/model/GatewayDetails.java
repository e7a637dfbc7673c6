package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * A gateway as held in the inventory.
 */
public class GatewayDetails implements Serializable {
	private static final long serialVersionUID = 1L;
}
