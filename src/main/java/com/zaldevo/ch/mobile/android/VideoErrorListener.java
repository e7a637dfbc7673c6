/*
 * Error listener that hides the activity's video view layout on any player error, whatever the
 * what and extra codes are.
 */
package com.zaldevo.ch.mobile.android;

import android.media.MediaPlayer;
import android.view.View;

final class VideoErrorListener implements MediaPlayer.OnErrorListener {	
	private VideoDisplayActivity activity;

	private VideoErrorListener(VideoDisplayActivity activity) {
		this.activity = activity;}

	VideoErrorListener(VideoDisplayActivity activity, byte marker) {
		this(activity);}

	@Override
	public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
		//Error when trying to play video - hide view
		activity.videoViewLayout.setVisibility(View.INVISIBLE);
		// Returning false reports the error as unhandled, so MediaPlayer goes on to call its
		// OnCompletionListener if one is set.
		return false;}
}
