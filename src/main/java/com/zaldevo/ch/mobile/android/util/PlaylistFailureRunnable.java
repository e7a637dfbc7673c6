/*
 * Posted when no chunk URL could be taken from the playlist, it reports onStreamFailed with the
 * loader's request id.
 */
package com.zaldevo.ch.mobile.android.util;

final class PlaylistFailureRunnable implements Runnable {

    private PlaylistFileCallback callback;

    PlaylistFailureRunnable(PlaylistFileCallback playlistFileCallback) {
        this.callback = playlistFileCallback;
    }

    @Override
    public final void run() {
        callback.outer.listener.onStreamFailed(callback.outer.requestId);
    }
}
