/*
 * Callbacks reporting, by camera id, that recording started, stopped or failed.
 */
package com.zaldevo.ch.mobile.android.consent;

public interface RecordingListener {

	void onStarted(long aCameraId);
	void onStopped(long aCameraId);
	void onFailed(long aCameraId);
}
