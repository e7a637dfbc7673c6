/*
 * Timer task that checks on each tick whether the activity's encrypted video file exists yet. Once
 * it does, the task marks the activity ready and cancels and clears the shared timer, so polling
 * stops. Then, unless playback has started, it decrypts the file to a temp file and sends the path
 * to handler3 with what 4.
 */
package com.zaldevo.ch.mobile.android;

import android.os.Process;

import java.io.File;
import java.util.TimerTask;

import com.zaldevo.ch.mobile.android.util.EncryptedFileStore;

final class VideoPollTask extends TimerTask {
    private VideoLoadThread loadThread;

    VideoPollTask(VideoLoadThread loadThread) {
        this.loadThread = loadThread;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        if (EncryptedFileStore.exists(loadThread.activity.getApplicationContext(), loadThread.activity.fileName)) {

            VideoDisplayActivity.setReady(loadThread.activity);
            loadThread.activity.invalidateOptionsMenu();

            if (loadThread.activity.timer != null) {
                loadThread.activity.timer.cancel();
                loadThread.activity.timer = null;
            }

            boolean started = false;
            // started is read under VideoDisplayActivity.lock2, so the decision rests on a single
            // read of the flag.
            synchronized (VideoDisplayActivity.lock2) {
                started = loadThread.activity.started;
            }

            if(!started) {
                File file = EncryptedFileStore.decryptToTempFile(loadThread.activity.getApplicationContext(), loadThread.activity.fileName);
                if (file != null) {
                    loadThread.activity.filePath = file.getName();
                    loadThread.activity.handler3.sendMessage(loadThread.activity.handler3.obtainMessage(4, file.getAbsolutePath()));
                }
            }
        }
    }
}
