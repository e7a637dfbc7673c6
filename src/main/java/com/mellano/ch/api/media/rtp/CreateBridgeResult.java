/*
 * Result of creating a bridge, holding the video server and public server IPs, audio and video
 * ports, the stream ID and several URLs. These add to whatever AbstractResult holds, and every
 * field has a plain getter and setter.
 */
package com.mellano.ch.api.media.rtp;

public class CreateBridgeResult extends AbstractResult {
	
	private static final long serialVersionUID = 1L;

	private String videoServerIp;
	private String publicServerIp;
	/**
	 * Primitive ports default to 0 rather than null, so a result built by the no-argument
	 * constructor reports port 0 until a setter runs.
	 */
	private int audioPort;
	private int videoPort;
	private String streamId;
	private String streamingUrl;
	private String rtspUrl;
	private String flsUrl;
	private String hlsUrl;

	public CreateBridgeResult() {
		super();
	}

	/**
	 * Sets the video server IP, both ports, the stream ID and the streaming URL; publicServerIp,
	 * rtspUrl, flsUrl and hlsUrl stay null until their setters are called.
	 */
	public CreateBridgeResult(String vsIP, int audioPort, int videoPort, String streamId, String streamingUrl) {
		super();
		this.videoServerIp = vsIP;
		this.audioPort = audioPort;
		this.videoPort = videoPort;
		this.streamId = streamId;
		this.streamingUrl = streamingUrl;
	}

	public String getVideoServerIp() {
		return videoServerIp;
	}

	public void setVideoServerIp(String videoServerIp) {
		this.videoServerIp = videoServerIp;
	}

	public int getAudioPort() {
		return audioPort;
	}

	public void setAudioPort(int audioPort) {
		this.audioPort = audioPort;
	}

	public int getVideoPort() {
		return videoPort;
	}

	public void setVideoPort(int videoPort) {
		this.videoPort = videoPort;
	}

	public String getStreamId() {
		return streamId;
	}

	public void setStreamId(String streamId) {
		this.streamId = streamId;
	}

	public String getStreamingUrl() {
		return streamingUrl;
	}

	public void setStreamingUrl(String streamingUrl) {
		this.streamingUrl = streamingUrl;
	}

	public String getRtspUrl() {
		return rtspUrl;
	}

	public void setRtspUrl(String rtspUrl) {
		this.rtspUrl = rtspUrl;
	}

	public String getFlsUrl() {
		return flsUrl;
	}

	public void setFlsUrl(String flsUrl) {
		this.flsUrl = flsUrl;
	}

	public String getHlsUrl() {
		return hlsUrl;
	}

	public void setHlsUrl(String hlsUrl) {
		this.hlsUrl = hlsUrl;
	}

	public String getPublicServerIp() {
		return publicServerIp;
	}

	public void setPublicServerIp(String publicServerIp) {
		this.publicServerIp = publicServerIp;
	}

	@Override
	public String toString() {
		// Lists every field, printing null for unset strings and 0 for unset ports, then appends
		// the parent's toString inside the brackets.
		return "CreateBridgeResult [videoServerIp=" + videoServerIp + ", publicServerIp=" + publicServerIp
				+ ", audioPort=" + audioPort + ", videoPort=" + videoPort + ", streamId=" + streamId + ", streamingUrl="
				+ streamingUrl + ", rtspUrl=" + rtspUrl + ", flsUrl=" + flsUrl + ", hlsUrl=" + hlsUrl
				+ ", " + super.toString() + "]";
	}
	
}
