/*
 * Posted by fetchPlaylist once the loader is stopped, it reports onStreamStopped with the request
 * id.
 */
package com.zaldevo.ch.mobile.android.util;

final class PlaylistFetchStoppedRunnable implements Runnable {

    private StreamLoader outer;

    PlaylistFetchStoppedRunnable(StreamLoader streamLoader) {
        outer = streamLoader;
    }

    public final void run() {
        outer.listener.onStreamStopped(outer.requestId);
    }

}
