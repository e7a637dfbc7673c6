/*
 * Holds the connection details of one audio-video stream: the stream id, server address and URL,
 * video and audio ports, alternative RTSP, FLS and HLS URLs, a next-action time, a file name and a
 * token. It is serializable, and every field is read and written through plain getters and setters
 * with no checks.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Data transfer object for audio-video stream
 * 
 */
public class VideoSession implements Serializable{

	/**
	 * Set explicitly, so the serialized form keeps this id after field changes instead of one
	 * derived from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	private String streamId;
	private String videoServerIp;
	private String streamUrl;
	private int videoPort;
	private int audioPort;
	private String streamRtspUrl;
	private String streamFlsUrl;
	private String streamHlsUrl;
	private Date nextAction;
	private String fileName;
	private String token;
	
	/**
	 * Leaves all references null and both ports at 0 until setters fill them.
	 */
	public VideoSession() {
	}
	

	/**
	 * Fills only the five core fields, while the alternate URLs, nextAction, fileName and token
	 * stay null.
	 */
	public VideoSession(String streamId, String videoServerIp, String streamUrl,
			int videoPort, int audioPort) {
		this.streamId = streamId;
		this.videoServerIp = videoServerIp;
		this.streamUrl = streamUrl;
		this.videoPort = videoPort;
		this.audioPort = audioPort;
	}

	public String getStreamId() {
		return streamId;
	}

	public void setStreamId(String streamId) {
		this.streamId = streamId;
	}

	public String getVideoServerIp() {
		return videoServerIp;
	}

	public void setVideoServerIp(String videoServerIp) {
		this.videoServerIp = videoServerIp;
	}

	public String getStreamUrl() {
		return streamUrl;
	}

	public void setStreamUrl(String streamUrl) {
		this.streamUrl = streamUrl;
	}

	public String getStreamRtspUrl() {
		return streamRtspUrl;
	}

	public void setStreamRtspUrl(String streamRtspUrl) {
		this.streamRtspUrl = streamRtspUrl;
	}

	public String getStreamFlsUrl() {
		return streamFlsUrl;
	}

	public void setStreamFlsUrl(String streamFlsUrl) {
		this.streamFlsUrl = streamFlsUrl;
	}

	public String getStreamHlsUrl() {
		return streamHlsUrl;
	}

	public void setStreamHlsUrl(String streamHlsUrl) {
		this.streamHlsUrl = streamHlsUrl;
	}

	public void setVideoPort(int videoPort) {
		this.videoPort = videoPort;
	}

	public int getVideoPort() {
		return videoPort;
	}

	public void setAudioPort(int audioPort) {
		this.audioPort = audioPort;
	}

	public int getAudioPort() {
		return audioPort;
	}

	public Date getNextAction() {
		return nextAction;
	}

	public void setNextAction(Date nextAction) {
		this.nextAction = nextAction;
	}

	@Override
	public String toString() {
		// Lists only the core fields and nextAction, leaving the three alternate URLs, fileName
		// and token out of the text.
		return "VideoSession [streamId=" + streamId + ", videoServerIp="
				+ videoServerIp + ", streamUrl=" + streamUrl + ", videoPort="
				+ videoPort + ", audioPort=" + audioPort + ", nextAction="
				+ nextAction + "]";
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}


	public String getToken() {
		return token;
	}


	public void setToken(String token) {
		this.token = token;
	}
}
