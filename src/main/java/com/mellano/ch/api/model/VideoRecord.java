/*
 * Carries one camera recording as a plain bean of independently set fields, with no checks between
 * them and no equals, hashCode or copying. Whether the single file address or the image list is
 * filled is not enforced here; both can be set, or neither.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.VideoRecordingTriggerType;
import com.mellano.ch.api.model.enums.VideoRecordingType;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A recorded video or a series of images taken by a camera: the file and its address, when and
 * why it was recorded, the sensor that recorded it and the name the user gave it.
 */
public class VideoRecord implements Serializable {
	private static final long serialVersionUID = 1L;

	private Id id;
	private String fileName;
	private String fileUri;
	/**
	 * The list is kept as given: the getter and setter pass the same list object, so changes made
	 * through either reach this record.
	 */
	private List<String> imageUris;
	/**
	 * Date is mutable and is shared with callers through the getter and setter, not copied.
	 */
	private Date date;
	/**
	 * Duration has a getter but no setter or constructor in this class, so a new record reports 0.
	 */
	private long duration;
	private VideoRecordingTriggerType triggerType;
	private VideoRecordingType recordingType;
	/**
	 * The sensor name and type are free strings, not enum values, so any text is accepted.
	 */
	private String sensorName;
	private String sensorType;
	private String recordingName;

	public Id getId() {
		return id;
	}

	public void setId(Id id) {
		this.id = id;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileUri() {
		return fileUri;
	}

	public void setFileUri(String fileUri) {
		this.fileUri = fileUri;
	}

	public List<String> getImageUris() {
		return imageUris;
	}

	public void setImageUris(List<String> imageUris) {
		this.imageUris = imageUris;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public long getDuration() {
		return duration;
	}

	public VideoRecordingTriggerType getTriggerType() {
		return triggerType;
	}

	public void setTriggerType(VideoRecordingTriggerType triggerType) {
		this.triggerType = triggerType;
	}

	public VideoRecordingType getRecordingType() {
		return recordingType;
	}

	public void setRecordingType(VideoRecordingType recordingType) {
		this.recordingType = recordingType;
	}

	public String getSensorName() {
		return sensorName;
	}

	public void setSensorName(String sensorName) {
		this.sensorName = sensorName;
	}

	public String getSensorType() {
		return sensorType;
	}

	public void setSensorType(String sensorType) {
		this.sensorType = sensorType;
	}

	public String getRecordingName() {
		return recordingName;
	}

	public void setRecordingName(String recordingName) {
		this.recordingName = recordingName;
	}
}
