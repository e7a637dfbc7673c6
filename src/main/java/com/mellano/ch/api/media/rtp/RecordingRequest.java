/*
 * Serializable pair of an IP and a stream ID naming the stream to record; unlike the bridge
 * requests, it does not extend AbstractRequest.
 */
package com.mellano.ch.api.media.rtp;

import java.io.Serializable;

public class RecordingRequest implements Serializable {

	/**
	 * Fixed at 1, so serialized instances stay readable only while the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String ip;
    private String streamId;

    public RecordingRequest() {
    	super();
    }

    public RecordingRequest(String ip, String streamId) {
    	super();
    	this.ip = ip;
    	this.streamId = streamId;
    }
	
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

}
