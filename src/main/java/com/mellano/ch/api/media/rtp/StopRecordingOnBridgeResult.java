package com.mellano.ch.api.media.rtp;

/**
 * The outcome of stopping a recording on a bridge.
 */
public class StopRecordingOnBridgeResult extends AbstractResult {

	private static final long serialVersionUID = 1L;
}
