/*
 * Background thread that writes a decrypted copy of the activity's stored video into a folder
 * named after the app on external storage, then registers the copy in the media store. It sends
 * message 0 to the activity's handler3 before starting. Whether or not the copy succeeded, it
 * sends message 1 after a 200 ms delay.
 */
package com.zaldevo.ch.mobile.android;

import android.os.Environment;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.util.EncryptedFileStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class VideoFileSaver extends Thread {
    private VideoDisplayActivity activity = null;;

    public VideoFileSaver(VideoDisplayActivity videoDisplayActivity) {
        super();
        activity = videoDisplayActivity;
    }

    @Override
    public final void run() {
    	activity.handler3.sendEmptyMessage(0);
        OutputStream fileOutputStream = null;
        try {
            String path = Environment.getExternalStorageDirectory() + "/" + activity.getString(R.string.app_name);
            File file = new File(path);
            boolean exists = file.exists();
            if (!exists) {
                // mkdir creates only the last folder; if it fails, nothing is written and only the
                // finish message is sent.
                exists = file.mkdir();
            }
            if (exists) {
                // The renamed value is used only for the output file and the media store entry;
                // readDecrypted and the activity keep the stored name.
                String saveName = UiUtils.replaceLastUnderscoreWithDot(activity.fileName);
                file = new File(path, saveName);
                fileOutputStream = new FileOutputStream(file);
                // The count returned by readDecrypted is passed straight to
                // insertVideoIntoMediaStore along with the renamed file name.
                int read = EncryptedFileStore.readDecrypted(activity.getApplicationContext(), activity.fileName, fileOutputStream);
                UiUtils.insertVideoIntoMediaStore(activity, saveName, read, activity.recordDate, path);
            }
        } catch (Exception e) {
            // Any failure, including one that leaves a partly written file, is only printed; the
            // finish message below is still sent.
            e.printStackTrace();
        } finally {
            // The stream stays null when the failure happens before it is opened, so close is
            // guarded.
            if(fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) { }
            }
        }
        // Sent after the finally block, so message 1 always follows closing of the output file.
        activity.handler3.sendEmptyMessageDelayed(1, 200);
    }
}
