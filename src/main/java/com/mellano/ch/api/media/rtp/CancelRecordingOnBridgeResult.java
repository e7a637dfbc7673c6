/*
 * Result of cancelling a bridge recording, with no fields beyond those inherited.
 */
package com.mellano.ch.api.media.rtp;

public class CancelRecordingOnBridgeResult extends AbstractResult {

	private static final long serialVersionUID = 1L;

	@Override
	public String toString() {
		return "CancelRecordingOnBridgeResult [" + super.toString() + "]";
	}
	
}
