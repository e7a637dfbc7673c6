package com.zaldevo.ch.mobile.android.fragment;

import android.content.Intent;
import android.support.v4.content.FileProvider;

import com.zaldevo.ch.mobile.android.util.EncryptedFileStore;

import java.io.File;

/**
 * Exports the current image to the app's share folder off the main thread. It then posts message 4
 * carrying an ACTION_SEND intent, with a content uri of the file provider, for the chooser.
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
        File exportFile = EncryptedFileStore.exportToFile(fragment.activity.getApplicationContext(), EncryptedFileStore.getShareDir(fragment.activity.getApplicationContext()), (String) fragment.fileNames.get(fragment.currentPosition-1));
        // When the export returns null, no message is posted and no chooser opens.
        if(null != exportFile) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(fragment.activity, fragment.activity.getPackageName() + ".provider", exportFile));
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            fragment.handler5.sendMessage(fragment.handler5.obtainMessage(4, shareIntent));
        }
    }
}
