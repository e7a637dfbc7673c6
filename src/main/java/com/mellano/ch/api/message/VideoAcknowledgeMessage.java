/*
 * Gateway message acknowledging a video event for one device, with the kind of acknowledgement
 * held in type. It is also the base of the video session messages.
 */
package com.mellano.ch.api.message;

import com.mellano.ch.api.model.Id;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement()
public class VideoAcknowledgeMessage extends CustomerGatewayMessage {

	private static final long serialVersionUID = 1L;

	private Id deviceId;

	private VideoAcknowledgeType type;

	public VideoAcknowledgeMessage() {
		// Sets VIDEO for this class and for every subclass, since they all pass through this
		// constructor.
		super.setMessageType(MessageType.VIDEO);
	}

	public void setDeviceId(Id deviceId) {
		this.deviceId = deviceId;
	}

	public Id getDeviceId() {
		return deviceId;
	}

	public VideoAcknowledgeType getType() {
		return type;
	}

	public void setType(VideoAcknowledgeType type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "VideoAcknowledgeMessage [deviceId=" + deviceId + ", type=" + type + ", gatewayId=" + getGatewayId()
				+ ", messageType=" + getMessageType() + ", getTimestamp()=" + getTimestamp() + "]";
	}

}
