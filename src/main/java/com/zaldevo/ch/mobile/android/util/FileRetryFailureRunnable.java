/*
 * Posted when the chunk file retries run out, it reports onStreamFailed with the loader's request
 * id.
 */
package com.zaldevo.ch.mobile.android.util;

final class FileRetryFailureRunnable implements Runnable {

    private FileSizeCallback callback;

    FileRetryFailureRunnable(FileSizeCallback fileSizeCallback) {
        this.callback = fileSizeCallback;
    }

    @Override
    public final void run() {
        callback.outer.listener.onStreamFailed(callback.outer.requestId);
    }
}
