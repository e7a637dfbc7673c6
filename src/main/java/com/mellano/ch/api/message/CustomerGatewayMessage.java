/*
 * Base for messages tied to one gateway: it holds the gateway id, a message type and a creation
 * time in epoch milliseconds. Subclasses fix the type in their constructors through
 * setMessageType.
 */
package com.mellano.ch.api.message;

import com.mellano.ch.api.model.Id;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement()
public class CustomerGatewayMessage implements ICustomerGatewayMessage {

	private static final long serialVersionUID = 1L;

	private Id gatewayId;

	private MessageType messageType;

	/**
	 * Taken when the object is built, so each new message is stamped at creation; setTimestamp
	 * replaces it.
	 */
	private long timestamp = System.currentTimeMillis();

	@Override
	public Id getGatewayId() {
		return gatewayId;
	}

	public void setGatewayId(Id gatewayId) {
		this.gatewayId = gatewayId;
	}

	@Override
	public MessageType getMessageType() {
		return messageType;
	}

	public void setMessageType(MessageType type) {
		this.messageType = type;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	@Override
	public String toString() {
		return "CustomerGatewayMessage [gatewayId=" + gatewayId + ", messageType=" + messageType + ", timestamp="
				+ timestamp + "]";
	}

}
