package com.zaldevo.ch.mobile.android.util;

final class PlayLocalFileRunnable implements Runnable {

    private FileSizeCallback callback;

    PlayLocalFileRunnable(FileSizeCallback fileSizeCallback) {
        this.callback = fileSizeCallback;
    }

    @Override
    public final void run() {
        // Hands over the remote chunk URL that was checked, not a local file path.
        callback.outer.listener.onStreamReady(callback.url, callback.outer.requestId);
    }
}
