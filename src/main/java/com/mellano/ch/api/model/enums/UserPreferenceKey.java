/*
 * Lists the keys for recorded video list preferences and resolves a key from its exact constant
 * name.
 */
package com.mellano.ch.api.model.enums;

public enum UserPreferenceKey {
	RECORDED_VIDEO_LIST_ON_ALERT, RECORDED_VIDEO_LIST_ON_MONITORED_ENTRANCE, RECORDED_VIDEO_LIST_ON_DEMAND, RECORDED_VIDEO_LIST_ON_SCENARIO , RECORDED_VIDEO_LIST_CAMERAS;
	
	public static UserPreferenceKey getUserPreferenceKey(String key) {

		// Null input returns null instead of throwing as valueOf would.
		if (key != null) {
			for (UserPreferenceKey userPreferenceKey : UserPreferenceKey.values()) {
				if (userPreferenceKey.name().equals(key)) {
					return userPreferenceKey;
				}
			}
		}
		return null;
	}
}
