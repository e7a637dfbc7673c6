/*
 * Gateway message that carries the gateway's privacy mode as a flag.
 */
package com.mellano.ch.api.message;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement()
public class PrivacyModeMessage extends CustomerGatewayMessage {

	private static final long serialVersionUID = 1L;

	private boolean isPrivacyMode;

	public boolean isPrivacyMode() {
		return isPrivacyMode;
	}

	public void setPrivacyMode(boolean isPrivacyMode) {
		this.isPrivacyMode = isPrivacyMode;
	}

	public PrivacyModeMessage() {
		// Every instance gets the PRIVACY type; the flag starts false until setPrivacyMode is
		// called.
		super.setMessageType(MessageType.PRIVACY);
	}

	@Override
	public String toString() {
		return "PrivacyModeMessage [gatewayId=" + getGatewayId() + ", messageType=" + getMessageType() + ", timestamp="
				+ getTimestamp() + ", isPrivacyMode=" + isPrivacyMode + "]";
	}

}
