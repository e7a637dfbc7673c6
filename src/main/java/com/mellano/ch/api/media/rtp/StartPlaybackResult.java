/*
 * Result of starting playback, holding the stream ID, streaming URL and public server IP alongside
 * the fields inherited from AbstractResult.
 */
package com.mellano.ch.api.media.rtp;

public class StartPlaybackResult extends AbstractResult {
	
	private static final long serialVersionUID = 1L;

	private String streamId;
	private String streamingUrl;
	private String publicServerIp;

	public StartPlaybackResult() {
		super();
	}

	/**
	 * Leaves publicServerIp null; callers that need it must set it through setPublicServerIp.
	 */
	public StartPlaybackResult(String streamId, String streamingUrl) {
		super();
		this.streamId = streamId;
		this.streamingUrl = streamingUrl;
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

	public String getPublicServerIp() {
		return publicServerIp;
	}

	public void setPublicServerIp(String publicServerIp) {
		this.publicServerIp = publicServerIp;
	}

	@Override
	public String toString() {
		// Prints unset fields as null and places the parent's toString output last, inside the
		// brackets.
		return "StartPlaybackResult [streamId=" + streamId + ", streamingUrl=" + streamingUrl + ", publicServerIp="
				+ publicServerIp + ", " + super.toString() + "]";
	}

}
