/*
 * Result of destroying a bridge, with no fields beyond those it inherits.
 */
package com.mellano.ch.api.media.rtp;

public class DestroyBridgeResult extends AbstractResult {

	private static final long serialVersionUID = 1L;

	@Override
	public String toString() {
		return "DestroyBridgeResult [" + super.toString() + "]";
	}
	
}
