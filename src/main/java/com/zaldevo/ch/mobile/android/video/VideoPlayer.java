/*
 * MediaPlayer-backed player that renders onto a TextureView's SurfaceTexture. The calls go in
 * order: setCallback, then setDataSource, which attaches the six listeners and sets the source,
 * then prepareWithTexture, which wraps the texture in a Surface and prepares asynchronously.
 * PreparedListener then applies the mute flag and starts playback. The listeners read and write
 * the package-private callback, muted and playing fields, so isPlaying reflects listener events
 * rather than asking MediaPlayer. release detaches the listeners and frees the MediaPlayer and the
 * Surface, after which this instance cannot play again.
 */
package com.zaldevo.ch.mobile.android.video;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;
import android.widget.RelativeLayout;

import com.zaldevo.ch.mobile.android.CHBaseActivity;
import com.zaldevo.ch.mobile.android.SettingsActivity;
import com.zaldevo.ch.mobile.android.util.ErrorLogger;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;

final class VideoPlayer extends BasePlayer {
    /**
     * Cached mute flag; PreparedListener applies it at start, and setMuted applies it only while
     * playing.
     */
    boolean muted = false; //without volume
    private OnPreparedListener preparedListener = new PreparedListener(this, (byte) 0);
    /**
     * Set true by PreparedListener and false by CompletionListener, ErrorListener and release.
     */
    boolean playing = false;
    /**
     * Must be set before setDataSource, because every listener, and the failure path there, calls
     * it without a null check.
     */
    PlayerCallback callback;
    private MediaPlayer mediaPlayer;
    private OnBufferingUpdateListener bufferingListener = new BufferingListener(this, (byte) 0);
    private OnCompletionListener completionListener = new CompletionListener(this, (byte) 0);
    private OnInfoListener infoListener = new InfoListener(this, (byte) 0);
    private OnErrorListener errorListener = new ErrorListener(this, (byte) 0);
    private OnVideoSizeChangedListener videoSizeListener = new VideoSizeListener(this, (byte) 0);
    private Surface videoSurface;
    
    VideoPlayer() {

        if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
        else mediaPlayer.reset();

    }

    @Override
    public final void setCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean isPlaying() {
        return playing;
    }

    /**
     * Release all player resources
     */
    @Override
    public final void release() {
        // The listeners are detached first, so no further events from this MediaPlayer reach the
        // callback.
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.setOnBufferingUpdateListener(null);
        mediaPlayer.setOnCompletionListener(null);
        mediaPlayer.setOnInfoListener(null);
        mediaPlayer.setOnErrorListener(null);
        mediaPlayer.setOnVideoSizeChangedListener(null);

        playing = false;

        // stop throws IllegalStateException in states such as idle or error, for example after a
        // failed setDataSource; the exception is ignored so release still finishes.
        try {
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
            // Even if it's in an illegal state, just ignore the exception
        }

        try {
            mediaPlayer.reset();
        } catch (Exception e) {
        }

        // After release this MediaPlayer cannot be prepared or started again; the Surface is freed
        // last.
        mediaPlayer.release();
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
    }

    @Override
    public final void prepareWithTexture(SurfaceTexture surface) {
    	try {
        	// A repeated call releases the previous Surface, so only the latest one is held. If
        	// setDataSource failed, prepareAsync throws IllegalStateException, which is logged and
        	// not reported to the callback.
        	if (videoSurface != null) videoSurface.release();
        	videoSurface = new Surface(surface);
        	mediaPlayer.setSurface(videoSurface);
            mediaPlayer.prepareAsync();
    	}
    	catch (Exception e)
    	{
    		ErrorLogger.logStackTrace(e, ErrorLogger.stackTraceEnabled);
    	}

    }

    @Override
    public final void setDataSource(CHBaseActivity context, Uri videoUri) {
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnInfoListener(infoListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);

        try {
            // Mock data loops and is opened through the context, which also resolves resource and
            // content URIs; otherwise the URI string is passed as a path or URL.
            if (M2MBox.mIsMockData) {
                mediaPlayer.setLooping(true);
            	mediaPlayer.setDataSource(context, videoUri);
            } else {
            	mediaPlayer.setDataSource(videoUri.toString());
            }
          
        } catch (Exception e) {
            // A failure here is printed and reported through the error listener.
            e.printStackTrace();
            // Reports the failure as MEDIA_ERROR_UNKNOWN with extra 0, which clears playing and
            // calls the callback's onError.
            errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /**
     * Set the Texture View layout parameters.
     * @param textureview A texture view object.
     * @param layoutParams Video layout params.
     */
    @Override
    public final void applyLayout(TextureView textureview, RelativeLayout.LayoutParams layoutParams) {
    	textureview.setLayoutParams(layoutParams);
    }

    @Override
    public final boolean toggleMute() {
        // Returns the new state: unmuted becomes true, and muted becomes false.
        setMuted(!muted);
        return muted;

    }

    /**
     * Update player volume according to the mute state.
     * @param mute true to mute the player
     */
    @Override
    public final void setMuted(boolean mute) {

        // Cache the state
        muted = mute;

        // Update player if it's playing
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // Volume is applied only while playing; otherwise PreparedListener applies the cached
            // flag. With mock data and camera sound off, sound stays off whatever the flag
            // says.
            mediaPlayer.setVolume(muted ? 0f : 1f, muted ? 0f : 1f);
            if (M2MBox.mIsMockData && !SettingsActivity.cameraSoundEnabled) {
                mediaPlayer.setVolume(0f, 0f);
            }
        }
    }
}
