package com.mellano.ch.api.media.rtp;

/**
 * Asks to start recording on bridge.
 */
public class StartRecordingOnBridgeRequest extends AbstractRequest {

	private static final long serialVersionUID = 1L;
}
