package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * A session of still images from a camera: the device and the address of its latest image.
 */
public class ImageSession implements Serializable {
	private static final long serialVersionUID = 1L;

	private Id deviceId;
	private String imageUrl;

	public Id getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Id deviceId) {
		this.deviceId = deviceId;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
