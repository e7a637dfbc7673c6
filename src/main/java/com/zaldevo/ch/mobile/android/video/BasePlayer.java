package com.zaldevo.ch.mobile.android.video;

import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.view.TextureView;
import android.widget.RelativeLayout;

import com.zaldevo.ch.mobile.android.CHBaseActivity;

/**
 * Base class for a player.
 */
public abstract class BasePlayer {

    /**
     * Set player status listener.
     * @param callback listener notified about player events
     */
    public abstract void setCallback(PlayerCallback callback);

    /**
     * Sets the video data source.
     * @param context Activity context.
     * @param videoUri Video URI resource.
     */
    public abstract void setDataSource(CHBaseActivity context, Uri videoUri);

    /**
     * Prepare the player with a texture.
     * @param surface texture to render the video on
     */
    public abstract void prepareWithTexture(SurfaceTexture surface);

    /**
     * Set the Texture View layout parameters.
     * @param textureView A texture view object.
     * @param params Video layout params.
     */
    public abstract void applyLayout(TextureView textureView, RelativeLayout.LayoutParams params);

    /**
     * Reverse the mute status.
     * @return the new mute status
     */
    public abstract boolean toggleMute();

    /**
     * Update player volume according to the mute state.
     * @param val true to mute the player
     */
    public abstract void setMuted(boolean val);

    /**
     * Returns true if the player is playing, false if otherwise.
     */
    public abstract boolean isPlaying();

    /**
     * Release all player resources.
     */
    public abstract void release();
}
