/*
 * Completion listener that calls exit on its VideoDisplayActivity as soon as the media player
 * reports the end of playback.
 */
package com.zaldevo.ch.mobile.android;

import android.media.MediaPlayer;

final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {	
	private VideoDisplayActivity activity;

	private VideoCompletionListener(VideoDisplayActivity activity) {
		this.activity = activity;}

	VideoCompletionListener(VideoDisplayActivity activity, byte marker) {
		this(activity);}

	@Override
	public final void onCompletion(MediaPlayer mediaPlayer) {
		activity.exit();}
}
