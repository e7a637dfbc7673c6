/*
 * Result of taking a snapshot on a bridge, with no fields beyond those inherited.
 */
package com.mellano.ch.api.media.rtp;

public class MakeSnapshotOnBridgeResult extends AbstractResult {

	private static final long serialVersionUID = 1L;

	@Override
	public String toString() {
		return "MakeSnapshotOnBridgeResult [" + super.toString() + "]";
	}
	
}
