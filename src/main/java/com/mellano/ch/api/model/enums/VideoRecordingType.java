/*
 * Separates video recordings from image recordings with two bare constants.
 */
package com.mellano.ch.api.model.enums;

public enum VideoRecordingType {
	VIDEO, IMAGE
}
