package com.zaldevo.ch.mobile.android.consent;

public interface RecordingListener {

	void onStarted(long aSessionId);
	void onStopped(long aSessionId);
	void onFailed(long aSessionId);
}
