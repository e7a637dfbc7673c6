/*
 * StartVideoCallback calls onStarted with the started session, and StopVideoCallback calls
 * onStopped after a stop.
 */
package com.zaldevo.ch.mobile.android.consent;

import com.mellano.ch.api.model.VideoSession;

public interface VideoSessionListener {

	void onStopped();
	void onStarted(VideoSession aSession);
}
