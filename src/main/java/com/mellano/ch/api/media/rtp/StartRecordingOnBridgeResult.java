/*
 * Result of starting a recording on a bridge, adding no fields beyond those inherited.
 */
package com.mellano.ch.api.media.rtp;

public class StartRecordingOnBridgeResult extends AbstractResult {

	private static final long serialVersionUID = 1L;

	@Override
	public String toString() {
		return "StartRecordingOnBridgeResult [" + super.toString() + "]";
	}
	
}
