/*
 * Video acknowledgement that also carries a video session id and its status. It inherits the VIDEO
 * type and device id from VideoAcknowledgeMessage.
 */
package com.mellano.ch.api.message;

import com.mellano.ch.api.model.enums.VideoSessionStatus;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement()
public class VideoSessionMessage extends VideoAcknowledgeMessage {

	private static final long serialVersionUID = 8309909688258546568L;

	/**
	 * Stays null until setStatus is called, since no constructor sets it.
	 */
	private VideoSessionStatus status;

	/**
	 * Held as a plain string; nothing here checks its format.
	 */
	private String videoSessionId;

	public String getVideoSessionId() {
		return videoSessionId;
	}

	public void setVideoSessionId(String videoSessionId) {
		this.videoSessionId = videoSessionId;
	}

	public VideoSessionStatus getStatus() {
		return status;
	}

	public void setStatus(VideoSessionStatus status) {
		this.status = status;
	}

	@Override
	public String toString() {
		// Prints the session fields first, then the inherited ones through their getters.
		return "VideoSessionMessage [videoSessionId=" + videoSessionId + ", status=" + status + ", deviceId="
				+ getDeviceId() + ", type=" + getType() + ", gatewayId=" + getGatewayId() + ", messageType="
				+ getMessageType() + ", timestamp=" + getTimestamp() + "]";
	}

}
