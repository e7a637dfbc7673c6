/*
 * Lists video session states and resolves a state from its string name.
 */
package com.mellano.ch.api.model.enums;

public enum VideoSessionStatus {

	NEW("NEW"), 
	STARTING("STARTING"), 
	ESTABLISHED("ESTABLISHED"), 
	BROKEN_BY_PLAYER("BROKEN_BY_PLAYER"), 
	BROKEN_BY_CAM("BROKEN_BY_CAM");

	private final String name;

	private VideoSessionStatus(final String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Each stored string equals its constant name, so this works like valueOf but returns null for
	 * null or unknown input.
	 */
	public static VideoSessionStatus getVideoSessionStatus(String status) {

		if (status != null) {
			for (VideoSessionStatus videoSessionStatus : VideoSessionStatus.values()) {
				if (videoSessionStatus.getName().equals(status)) {
					return videoSessionStatus;
				}
			}
		}
		return null;
	}
}
