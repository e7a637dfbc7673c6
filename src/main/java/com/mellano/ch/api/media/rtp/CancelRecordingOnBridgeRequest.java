package com.mellano.ch.api.media.rtp;

/**
 * Asks to cancel recording on bridge.
 */
public class CancelRecordingOnBridgeRequest extends AbstractRequest {

	private static final long serialVersionUID = 1L;
}
