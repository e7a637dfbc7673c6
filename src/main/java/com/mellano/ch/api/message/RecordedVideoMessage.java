package com.mellano.ch.api.message;

import com.mellano.ch.api.model.Id;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement()
public class RecordedVideoMessage extends CustomerGatewayMessage {

	private static final long serialVersionUID = 1L;

	private Id deviceId;

	private String fileName;

	/**
	 * No-arg constructor used by JAXB binding.
	 */
	protected RecordedVideoMessage() {
	}

	/**
	 * The caller picks the type, for example
	 * RECORDED_VIDEO_UPLOADED or RECORDED_VIDEO_DELETED, and nothing checks which value is given.
	 */
	public RecordedVideoMessage(MessageType messageType) {
		super.setMessageType(messageType);
	}

	public void setDeviceId(Id deviceId) {
		this.deviceId = deviceId;
	}

	public Id getDeviceId() {
		return deviceId;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}

	@Override
	public String toString() {
		return "VideoRecordingMessage [getDeviceId()=" + getDeviceId() + ", getGatewayId()=" + getGatewayId()
				+ ", getMessageType()=" + getMessageType() + ", getTimestamp()=" + getTimestamp() + "]";
	}

}
