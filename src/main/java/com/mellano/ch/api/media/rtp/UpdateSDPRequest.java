/*
 * Request carrying new SDP data for the server IP and stream ID held by the parent; with only the
 * implicit constructor, it is filled through setters.
 */
package com.mellano.ch.api.media.rtp;

public class UpdateSDPRequest extends AbstractRequest {

	private static final long serialVersionUID = 1L;

	private String sdpData;

	public String getSdpData() {
		return sdpData;
	}

	public void setSdpData(String sdpData) {
		this.sdpData = sdpData;
	}

	@Override
	public String toString() {
		return "UpdateSDPRequest [sdpData=" + sdpData + ", " + super.toString() + "]";
	}

}
