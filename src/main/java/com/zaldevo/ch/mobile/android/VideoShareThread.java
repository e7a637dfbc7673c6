package com.zaldevo.ch.mobile.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import com.zaldevo.ch.mobile.android.util.EncryptedFileStore;

final class VideoShareThread extends Thread {
    private VideoDisplayActivity activity;

    VideoShareThread(VideoDisplayActivity videoDisplayActivity) {
        this.activity = videoDisplayActivity;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");

        // Exports a decrypted copy to external storage for sharing. Nothing is sent when export
        // returns null.
        File file = EncryptedFileStore.exportToFile(activity.getApplicationContext(), Environment.getExternalStorageDirectory(), activity.fileName);
        if(file != null) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(Uri.fromFile(file).toString()));

            // The share intent goes to the handler as what=5.
            activity.handler3.sendMessage(activity.handler3.obtainMessage(5, intent));
        }
    }
}
