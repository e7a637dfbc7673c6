/*
 * Camera resolutions, each with a numeric code from 1 to 5, a widescreen flag and a
 * width-by-height label.
 */
package com.mellano.ch.api.model.enums;

import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * Jackson writes each constant as a JSON object of its getter values, not as its bare name.
 */
@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum CameraResoution {
	RESOLUTION_160x120(1, false, "160x120"), RESOLUTION_320x240(2, false, "320x240"),
	RESOLUTION_640x480(3, false, "640x480"), RESOLUTION_1280x720(4, true, "1280x720"),
	RESOLUTION_1920x1080(5, true, "1920x1080");
	private int resolution;
	private boolean isWideScreen;
	private String resolutionName;

	private CameraResoution(int resolution, boolean isWideScreen, String resolutionName) {
		this.resolution = resolution;
		this.isWideScreen = isWideScreen;
		this.resolutionName = resolutionName;
	}

	public int getResolution() {
		return resolution;
	}

	public boolean isWideScreen() {
		return isWideScreen;
	}

	public String getResolutionName() {
		return resolutionName;
	}
}
