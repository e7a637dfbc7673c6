/*
 * Starts video playback for VideoDisplayActivity off the UI thread. With a file URI it sends the
 * URI to handler3 at once and starts VideoPollTask every 2 seconds until the encrypted file
 * exists. Without one, it decrypts an already stored file to a temp file and sends that path.
 */
package com.zaldevo.ch.mobile.android;

import java.io.File;
import java.util.Timer;

import com.zaldevo.ch.mobile.android.util.EncryptedFileStore;

final class VideoLoadThread extends Thread {
    /**
     * Package-visible so VideoPollTask can reach the activity.
     */
    final VideoDisplayActivity activity;

    VideoLoadThread(VideoDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.fileUri != null) {
            activity.handler3.sendMessage(activity.handler3.obtainMessage(4, activity.fileUri));

            activity.timer = new Timer();
            activity.timer.schedule(new VideoPollTask(this), 2000L, 2000L);

        } else if (EncryptedFileStore.exists(activity.getApplicationContext(), activity.fileName)) {
            File file = EncryptedFileStore.decryptToTempFile(activity.getApplicationContext(), activity.fileName);

            if (file != null) {
                activity.filePath = file.getName();

                activity.handler3.sendMessage(activity.handler3.obtainMessage(4, file.getAbsolutePath()));

                VideoDisplayActivity.setReady(activity);
                activity.invalidateOptionsMenu();
            }
        }
    }
}
