/*
 * Returns one GatewayPairingMode with the inherited success and fault fields. With only the
 * implicit constructor, a new instance is successful and has no mode until setPairingMode is
 * called.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.enums.GatewayPairingMode;

public class GatewayPairingModeResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 1L;
	private GatewayPairingMode pairingMode;

	public GatewayPairingMode getPairingMode() {
		return pairingMode;
	}

	public void setPairingMode(GatewayPairingMode pairingMode) {
		this.pairingMode = pairingMode;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("GatewayPairingModeResponse [");
		// A null mode leaves out its label, so the text runs straight into the parent's output.
		if (pairingMode != null) {
			builder.append("pairingMode=");
			builder.append(pairingMode);
			builder.append(", ");
		}
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}
}
