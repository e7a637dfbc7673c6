package com.mellano.ch.api.media.rtp;

/**
 * Asks to make snapshot on bridge.
 */
public class MakeSnapshotOnBridgeRequest extends AbstractRequest {

	private static final long serialVersionUID = 1L;
}
