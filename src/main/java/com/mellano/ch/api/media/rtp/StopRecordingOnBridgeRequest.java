package com.mellano.ch.api.media.rtp;

/**
 * Asks to stop recording on bridge.
 */
public class StopRecordingOnBridgeRequest extends AbstractRequest {

	private static final long serialVersionUID = 1L;
}
