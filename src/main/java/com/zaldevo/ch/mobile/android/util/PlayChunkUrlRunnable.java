/*
 * Posted when the downloaded chunk list is non-empty, it hands that chunk URL and the request id
 * to onStreamReady.
 */
package com.zaldevo.ch.mobile.android.util;

final class PlayChunkUrlRunnable implements Runnable {

    private FileSizeCallback callback;

    PlayChunkUrlRunnable(FileSizeCallback fileSizeCallback) {
        this.callback = fileSizeCallback;
    }

    @Override
    public final void run() {
        callback.outer.listener.onStreamReady(callback.url, callback.outer.requestId);
    }
}
