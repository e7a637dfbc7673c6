/*
 * Events a player reports to its user; onError and onInfo return whether the event was handled.
 */
package com.zaldevo.ch.mobile.android.video;

public interface PlayerCallback {
    void onPreparing();
    void onStarted();
    void onCompleted();
    void onBuffering(int percent);
    boolean onError(int what, int extra);
    boolean onInfo(int what, int extra);
    void onVideoSizeChanged(int width, int height);
}
