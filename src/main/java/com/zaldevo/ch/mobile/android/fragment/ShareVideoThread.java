package com.zaldevo.ch.mobile.android.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.zaldevo.ch.mobile.android.util.EncryptedFileStore;

import java.io.File;

/**
 * Exports a decrypted copy to the app's share folder and asks the main thread to open the share
 * chooser with message 3, for a content uri of the file provider.
 */
final class ShareVideoThread extends Thread
{
    private VideoFragment fragment;

    ShareVideoThread(VideoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        File extPublicStorage = EncryptedFileStore.exportToFile(
                this.fragment.activity.getApplicationContext(),
                EncryptedFileStore.getShareDir(this.fragment.activity.getApplicationContext()),
                this.fragment.fileName);
        if (extPublicStorage != null)
        {
            Uri uri = FileProvider.getUriForFile(this.fragment.activity,
                    this.fragment.activity.getPackageName() + ".provider", extPublicStorage);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.fragment.handler.sendMessage(this.fragment.handler
                    .obtainMessage(3, intent));
        }
        else
        {
            // On failure, message 101 carrying arg1 INVISIBLE and the progress bar is posted; this
            // fragment passes it on to the base class handler.
            this.fragment.handler.sendMessage(this.fragment.handler
                    .obtainMessage(101, View.INVISIBLE, 0, this.fragment.progressBar));
        }
    }
}
