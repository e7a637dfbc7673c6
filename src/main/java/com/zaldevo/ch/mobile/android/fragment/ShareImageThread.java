package com.zaldevo.ch.mobile.android.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.zaldevo.ch.mobile.android.util.EncryptedFileStore;

import java.io.File;

/**
 * Exports the current image to external storage off the main thread. It then posts message 4
 * carrying an ACTION_SEND intent for the chooser.
 */
final class ShareImageThread extends Thread {
    private ImageDisplayFragment fragment;

    ShareImageThread(ImageDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
               
        // currentPosition is 1-based, hence the -1.
        File exportFile = EncryptedFileStore.exportToFile(fragment.activity.getApplicationContext(), Environment.getExternalStorageDirectory(), (String) fragment.fileNames.get(fragment.currentPosition-1));
        // When the export returns null, no message is posted and no chooser opens.
        if(null != exportFile) {
            String path = Uri.fromFile(exportFile).toString();
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));

            fragment.handler5.sendMessage(fragment.handler5.obtainMessage(4, shareIntent));
        }
    }
}
