/*
 * Request that asks for a gateway, picked by its numeric id, to be put into a given pairing mode,
 * with a latchkey flag alongside. The boolean's accessors are isLatchkey and setLatchkey, so bean
 * tools see a property named latchkey.
 */
package com.mellano.ch.mobile.api.model;

import com.mellano.ch.api.model.enums.GatewayPairingMode;

import java.io.Serializable;

/**
 * Pairing mode request
 * 
 */

public class SetPairingModeRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private long gatewayId;
	private GatewayPairingMode mode;
	private boolean isLatchkey;

	public long getGatewayId() {
		return gatewayId;
	}

	public void setGatewayId(long gatewayId) {
		this.gatewayId = gatewayId;
	}

	public GatewayPairingMode getMode() {
		return mode;
	}

	public void setMode(GatewayPairingMode mode) {
		this.mode = mode;
	}

	/**
	 * @return the isLatchkey
	 */
	public boolean isLatchkey() {
		return isLatchkey;
	}

	/**
	 * @param isLatchkey
	 *            the isLatchkey to set
	 */
	public void setLatchkey(boolean isLatchkey) {
		this.isLatchkey = isLatchkey;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("SetPairingModeRequest [gatewayId=");
		builder.append(gatewayId);
		builder.append(", ");
		// The mode entry is left out while null, so gatewayId 7 with no mode and the flag false
		// gives SetPairingModeRequest [gatewayId=7, isLatchkey=false].
		if (mode != null) {
			builder.append("mode=");
			builder.append(mode);
			builder.append(", ");
		}
		builder.append("isLatchkey=");
		builder.append(isLatchkey);
		builder.append("]");
		return builder.toString();
	}

}
