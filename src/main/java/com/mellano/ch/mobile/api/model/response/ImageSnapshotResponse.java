/*
 * Holds one url string beside what MobileHomeServiceResponse carries. It has a plain getter and
 * setter that do no validation.
 */
package com.mellano.ch.mobile.api.model.response;

/**
 * url locates the camera's snapshot image.
 */
public class ImageSnapshotResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 1L;

	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
