/*
 * Serializable bean describing one video recording session: the gateway and devices involved, the
 * stored file's name, id, date, size and duration, its recording status, and the server address,
 * ports, stream id and stream URL. Every field starts unset and is filled through setters; no
 * value is checked or derived. toString prints only non-null references but always prints the
 * primitive fields it includes.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.VideoRecordingStatus;

import java.io.Serializable;
import java.util.Date;

public class VideoRecordingSessionData implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private Id gatewayId;
	/**
	 * Typed as Id, while deviceSerial below is a plain String; the two are set independently.
	 */
	private Id originatorDeviceSerial;
	private String deviceSerial;
	private String videoFileName;
	/**
	 * Primitive numeric fields default to 0 and cannot be null, so an unset value reads as 0.
	 */
	private int videoFileId;
	private Date videoFileDate;
	private VideoRecordingStatus status;
	private String videoServerIp;
	private int videoPort;
	private int audioPort;
	private long duration;
	private long videoFileSize;
	private String streamId;
	private String streamUrl;
	
	public VideoRecordingSessionData() {
		
	}
	
	public Id getGatewayId() { return gatewayId; }
	public void setGatewayId(Id gatewayId) { this.gatewayId = gatewayId; }
	
	public Id getOriginatorDeviceSerial() { return originatorDeviceSerial; }
	public void setOriginatorDeviceSerial(Id originatorDeviceSerial) {
		this.originatorDeviceSerial = originatorDeviceSerial;
	}
	
	public String getDeviceSerial() { return deviceSerial; }
	public void setDeviceSerial(String deviceSerial) { this.deviceSerial = deviceSerial; }
	
	public String getVideoFileName() { return videoFileName; }
	public void setVideoFileName(String videoFileName) {
		this.videoFileName = videoFileName;
	}
	
	public Date getVideoFileDate() { return videoFileDate; }
	public void setVideoFileDate(Date videoFileDate) {
		this.videoFileDate = videoFileDate;
	}
	
	public int getVideoFileId() { return videoFileId; }
	public void setVideoFileId(int videoFileId) { this.videoFileId = videoFileId; }
	
	public String getVideoServerIp() { return videoServerIp; }
	/**
	 * Stores the text as given; no address format is checked.
	 */
	public void setVideoServerIp(String ip) { this.videoServerIp = ip; }
	
	public int getVideoPort() { return videoPort; }
	public void setVideoPort(int videoPort) { this.videoPort = videoPort; }
	
	public int getAudioPort() { return audioPort; }
	public void setAudioPort(int audioPort) { this.audioPort = audioPort; }
	
	public long getVideoFileSize() { return videoFileSize; }
	public void setVideoFileSize(long videoFileSize) {
		this.videoFileSize = videoFileSize;
	}
	
	public long getDuration() { return duration; }
	public void setDuration(long duration) { this.duration = duration; }
	
	public void setStreamId(String streamId) { this.streamId = streamId; }
	public String getStreamId() { return streamId; }
	
	public void setStreamUrl(String streamUrl) { this.streamUrl = streamUrl; }
	public String getStreamUrl() { return streamUrl; }
	
	public VideoRecordingStatus getStatus() { return status; }
	public void setStatus(VideoRecordingStatus status) { this.status = status; }
	
	@Override
	public String toString() {
		// Fields are written in a fixed order that differs from the declarations: duration follows
		// the file date, the ports follow the server address, and videoFileSize is not written.
		StringBuilder builder = new StringBuilder();
		builder.append("VideoRecordingSessionData [");
		if (gatewayId != null) {
			builder.append("gatewayId=");
			builder.append(gatewayId);
			builder.append(", ");
		}
		if (originatorDeviceSerial != null) {
			builder.append("originatorDeviceSerial=");
			builder.append(originatorDeviceSerial);
			builder.append(", ");
		}
		if (deviceSerial != null) {
			builder.append("deviceSerial=");
			builder.append(deviceSerial);
			builder.append(", ");
		}
		if (videoFileName != null) {
			builder.append("videoFileName=");
			builder.append(videoFileName);
			builder.append(", ");
		}
		builder.append("videoFileId=");
		builder.append(videoFileId);
		builder.append(", ");
		if (videoFileDate != null) {
			builder.append("videoFileDate=");
			builder.append(videoFileDate);
			builder.append(", ");
		}
		builder.append("duration=");
		builder.append(duration);
		builder.append(", ");
		if (status != null) {
			builder.append("status=");
			builder.append(status);
			builder.append(", ");
		}
		if (videoServerIp != null) {
			builder.append("videoServerIp=");
			builder.append(videoServerIp);
			builder.append(", ");
		}
		builder.append("videoPort=");
		builder.append(videoPort);
		// The ports are printed as a pair even when both are 0.
		builder.append(", audioPort=");
		builder.append(audioPort);
		builder.append(", ");
		if (streamId != null) {
			builder.append("streamId=");
			builder.append(streamId);
			builder.append(", ");
		}
		if (streamUrl != null) {
			builder.append("streamUrl=");
			// streamUrl is the last field, so no separator is appended after it.
			builder.append(streamUrl);
		}
		builder.append("]");
		return builder.toString();
	}
	
}
