/*
 * Carries four text fields about a build on top of MobileHomeServiceResponse. Each has a plain
 * getter and setter with no checks, so any field stays null until it is set.
 */
package com.mellano.ch.mobile.api.model.response;

public class BuildVersionResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 1L;

	private String buildDate;
	private String buildName;
	private String buildNumber;
	/**
	 * This field is read and written through getCHVersion and setCHVersion.
	 */
	private String CHVersion;

	public String getBuildDate() {
		return buildDate;
	}

	public void setBuildDate(String buildDate) {
		this.buildDate = buildDate;
	}

	public String getBuildName() {
		return buildName;
	}

	public void setBuildName(String buildName) {
		this.buildName = buildName;
	}

	public String getBuildNumber() {
		return buildNumber;
	}

	public void setBuildNumber(String buildNumber) {
		this.buildNumber = buildNumber;
	}

	public String getCHVersion() {
		return CHVersion;
	}

	public void setCHVersion(String CHVersion) {
		this.CHVersion = CHVersion;
	}
}
