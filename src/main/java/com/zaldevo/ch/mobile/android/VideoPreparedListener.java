/*
 * Prepared listener that passes its activity and the media player to
 * VideoDisplayActivity.onVideoPrepared once the player is ready to start.
 */
package com.zaldevo.ch.mobile.android;

import android.media.MediaPlayer;

final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {	
	private VideoDisplayActivity activity;

	private VideoPreparedListener(VideoDisplayActivity activity) {
		this.activity = activity;}

	VideoPreparedListener(VideoDisplayActivity activity, byte marker) {
		this(activity);}

	@Override
	public final void onPrepared(MediaPlayer mediaPlayer) {
		VideoDisplayActivity.onVideoPrepared(activity, mediaPlayer);}
}
