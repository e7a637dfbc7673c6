package com.mellano.ch.api.model;

import com.mellano.ch.api.message.GatewayMessageType;

import java.io.Serializable;

/**
 * Progress of a gateway operation such as pairing: the last message type the gateway sent and the
 * percentage done.
 */
public class ProgressStatus implements Serializable {
	private static final long serialVersionUID = 1L;

	private GatewayMessageType messageType;
	private int progressPercentage;

	public GatewayMessageType getMessageType() {
		return messageType;
	}

	public int getProgressPercentage() {
		return progressPercentage;
	}
}
