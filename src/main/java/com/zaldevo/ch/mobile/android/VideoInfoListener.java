package com.zaldevo.ch.mobile.android;

import android.media.MediaPlayer;

final class VideoInfoListener implements MediaPlayer.OnInfoListener {	
	private VideoDisplayActivity activity;

	private VideoInfoListener(VideoDisplayActivity activity) {
		this.activity = activity;}

	VideoInfoListener(VideoDisplayActivity activity, byte marker) {
		this(activity);}

	@Override
	public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
		// onVideoPrepared is also called from onPrepared, so it can run twice for one video.
		if(what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
			VideoDisplayActivity.onVideoPrepared(activity, mediaPlayer);}
		// The info event is not marked as handled.
		return false;
	}
}
