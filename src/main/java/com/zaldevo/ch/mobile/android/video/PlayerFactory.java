package com.zaldevo.ch.mobile.android.video;

/**
 * Makes the players of the camera mosaic.
 */
public final class PlayerFactory {

    /**
     * Nothing to set up: the players wrap the platform MediaPlayer.
     */
    public static void initialize() {
    }

    public static BasePlayer createPlayer() {
        return new VideoPlayer();
    }
}
