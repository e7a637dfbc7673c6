package com.mellano.ch.api.media.rtp;

import java.io.Serializable;

/**
 * Base of the media service requests: the video server and the stream they are about.
 */
public abstract class AbstractRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private String videoServerIp;

	private String streamId;

	public AbstractRequest() {
	}

	public AbstractRequest(String videoServerIp, String streamId) {
		this.videoServerIp = videoServerIp;
		this.streamId = streamId;
	}

	@Override
	public String toString() {
		return "AbstractRequest [videoServerIp=" + videoServerIp + ", streamId=" + streamId + "]";
	}
}
