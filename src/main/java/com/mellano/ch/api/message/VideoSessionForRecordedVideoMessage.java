/*
 * Video session message for a recorded video, adding the name of the recorded file.
 */
package com.mellano.ch.api.message;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement()
public class VideoSessionForRecordedVideoMessage extends VideoSessionMessage {

	private static final long serialVersionUID = 1L;

	private String fileName;

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}

	@Override
	public String toString() {
		// Lists the session, acknowledgement and gateway fields through the getters, then the file
		// name.
		return "VideoSessionForRecordedVideoMessage [videoSessionId=" + getVideoSessionId() + ", status=" + getStatus()
				+ ", deviceId=" + getDeviceId() + ", type=" + getType() + ", gatewayId=" + getGatewayId()
				+ ", messageType=" + getMessageType() + ", timestamp=" + getTimestamp() + ", fileName=" + fileName
				+ "]";
	}

}
