/*
 * Posted by StreamLoader.fetchFile once the loader is stopped, it reports onStreamStopped with the
 * request id.
 */
package com.zaldevo.ch.mobile.android.util;

final class ChunkFetchStoppedRunnable implements Runnable {

    private StreamLoader outer;

    ChunkFetchStoppedRunnable(StreamLoader streamLoader) {
        outer = streamLoader;
    }

    @Override
    public final void run() {
        outer.listener.onStreamStopped(outer.requestId);
    }
}
