/*
 * Request to destroy a bridge, identified only by the video server IP and stream ID held by the
 * parent request.
 */
package com.mellano.ch.api.media.rtp;

public class DestroyBridgeRequest extends AbstractRequest {

	private static final long serialVersionUID = 1L;

	public DestroyBridgeRequest() {
		super();
	}

	public DestroyBridgeRequest(String videoServerIp, String streamId) {
		super(videoServerIp, streamId);
	}

	@Override
	public String toString() {
		return "DestroyBridgeRequest [" + super.toString() + "]";
	}

}
