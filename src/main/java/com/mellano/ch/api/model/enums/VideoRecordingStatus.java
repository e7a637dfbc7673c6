/*
 * Gives two video recording states as bare constants with no attached values.
 */
package com.mellano.ch.api.model.enums;

public enum VideoRecordingStatus {
	PENDING_UPLOAD, READY
}
