/*
 * Checks a chunk list downloaded for StreamLoader. A result code of 0 with a non-empty file hands
 * the URL to the listener as ready. Otherwise the fetch is retried after one second while the
 * loader's shared retry counter allows, and then failure is reported. The downloaded file is
 * deleted in every case.
 */
package com.zaldevo.ch.mobile.android.util;

import java.io.File;

final class FileSizeCallback implements StatusListener {

    final StreamLoader outer;
    final String url;

    FileSizeCallback(StreamLoader outer, String url) {
        this.outer = outer;
        this.url = url;
    }

    @Override
    public final void onStatus(int resultCode, String fileName, int httpResponseCode) {
        long fileSize = 0;
        if (resultCode == 0) {
            File fileStreamPath = outer.context.getFileStreamPath(fileName);
            if (fileStreamPath != null) {
                fileSize = fileStreamPath.length();
            }
        }

        outer.context.deleteFile(fileName);
        if (fileSize != 0) {
            outer.handler.post(new PlayChunkUrlRunnable(this));
        }
        else if (outer.retryCount++ < 30) {
            // keep trying
            outer.handler.sendMessageDelayed(outer.handler.obtainMessage(1, url), 1000L);
        }
        else {
            outer.handler.post(new FileRetryFailureRunnable(this));
        }
    }
}
