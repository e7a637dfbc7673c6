/*
 * Request to create a bridge, adding SDP data to the video server IP and stream ID passed up to
 * the parent request.
 */
package com.mellano.ch.api.media.rtp;

public class CreateBridgeRequest extends AbstractRequest {

	private static final long serialVersionUID = 1L;

	private String sdpData;

	/**
	 * JAXB needs this no-argument constructor to build the object from SOAP XML before filling it
	 * through setters.
	 */
	public CreateBridgeRequest() {
		super();
	}

	public CreateBridgeRequest(String videoServerIp, String streamId, String sdpData) {
		super(videoServerIp, streamId);
		this.sdpData = sdpData;
	}

	public String getSdpData() {
		return sdpData;
	}

	public void setSdpData(String sdpData) {
		this.sdpData = sdpData;
	}

	@Override
	public String toString() {
		return "CreateBridgeRequest [sdpData=" + sdpData + ", " + super.toString() + "]";
	}

}
