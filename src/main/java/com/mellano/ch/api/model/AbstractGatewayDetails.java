package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * Base of the gateway details. It holds no state of its own, so any two instances of the same
 * class are equal here.
 */
public abstract class AbstractGatewayDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	public AbstractGatewayDetails() {
	}

	public AbstractGatewayDetails(AbstractGatewayDetails gatewayDetails) {
	}

	@Override
	public int hashCode() {
		return 1;
	}

	@Override
	public boolean equals(Object obj) {
		return this == obj || (obj != null && getClass() == obj.getClass());
	}
}
