package com.zaldevo.ch.mobile.android;

import android.content.Intent;
import android.support.v4.content.FileProvider;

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

        // Exports a decrypted copy to the app's share folder, shared as a content uri of the file
        // provider. Nothing is sent when export returns null.
        File file = EncryptedFileStore.exportToFile(activity.getApplicationContext(), EncryptedFileStore.getShareDir(activity.getApplicationContext()), activity.fileName);
        if(file != null) {
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // The share intent goes to the handler as what=5.
            activity.handler3.sendMessage(activity.handler3.obtainMessage(5, intent));
        }
    }
}
