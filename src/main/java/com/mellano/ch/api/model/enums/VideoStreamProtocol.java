/*
 * Maps each stream protocol to a lowercase name, with HLS mapping to "http" rather than "hls".
 */
package com.mellano.ch.api.model.enums;

public enum VideoStreamProtocol {
	RTMP("rtmp"), RTSP("rtsp"), HLS("http");
	
	private String protocolName;
	
	private VideoStreamProtocol(String protocolName) {
		this.protocolName = protocolName;
	}
	
	public String getProtocolName() {
		return this.protocolName;
	}
}
