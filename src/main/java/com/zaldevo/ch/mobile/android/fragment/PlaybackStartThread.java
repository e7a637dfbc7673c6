/*
 * Runs off the main thread to choose the playback source and posts it to the fragment's handler as
 * message 2. A fileUri argument takes priority. Otherwise an existing encrypted file is decrypted
 * to a temporary file, whose name is kept for later deletion. Only then are fileReady and the
 * options menu turned on for copy and share.
 */
package com.zaldevo.ch.mobile.android.fragment;

import java.io.File;

import com.zaldevo.ch.mobile.android.util.EncryptedFileStore;

final class PlaybackStartThread extends Thread
{
    private VideoFragment fragment;

    PlaybackStartThread(VideoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    { // Starting the showing of recordings

        if (this.fragment.fileUri != null)
        {
            // fileUri is a String, so handleMessage passes it to setVideoPath just like a
            // decrypted path.
            this.fragment.handler.sendMessage(this.fragment.handler
                    .obtainMessage(2, this.fragment.fileUri));
        }
        else if (EncryptedFileStore.exists(
                this.fragment.activity.getApplicationContext(),
                this.fragment.fileName))
        {
            File decrypted = EncryptedFileStore.decryptToTempFile(
                    this.fragment.activity.getApplicationContext(),
                    this.fragment.fileName);
            // When decryption gives null nothing is posted, and the progress bar stays visible.
            if (decrypted != null)
            {
                this.fragment.localFileName = decrypted.getName();
                this.fragment.handler.sendMessage(this.fragment.handler
                        .obtainMessage(2, decrypted.getAbsolutePath()));
                this.fragment.fileReady = true;
                this.fragment.setHasOptionsMenu(true);
            }
        }
    }
}
