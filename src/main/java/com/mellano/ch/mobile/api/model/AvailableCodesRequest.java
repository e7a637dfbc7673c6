/*
 * Carries a gateway id through a setter only; when never set, it defaults to 0.
 */
package com.mellano.ch.mobile.api.model;

import java.io.Serializable;

public class AvailableCodesRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private long gatewayId;

	public void setGatewayId(long gatewayId) {
		this.gatewayId = gatewayId;
	}
}
