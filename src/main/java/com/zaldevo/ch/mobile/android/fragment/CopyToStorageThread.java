package com.zaldevo.ch.mobile.android.fragment;

import android.os.Environment;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.EncryptedFileStore;
import com.zaldevo.ch.mobile.android.util.UiUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Copy the current file to public storage
 * 
 */
public final class CopyToStorageThread extends Thread
{
    private VideoFragment fragment;

    public CopyToStorageThread(VideoFragment fragment)
    {
        this.fragment = fragment;
    }

    public void run()
    {
        // Message 0 pauses playback and shows the dialog. Message 1 at the end undoes this and is
        // sent 200 ms later even when the copy fails.
        this.fragment.handler.sendEmptyMessage(0);
        OutputStream os = null;

        try
        {
            String extPublicStorage = Environment
                    .getExternalStorageDirectory()
                    + "/"
                    + this.fragment.getString(R.string.app_name);
            File file = new File(extPublicStorage);

            // Without the directory nothing is copied
            if (file.exists() || file.mkdir())
            {
                // The output file and the media-store entry use the public name. The decrypt
                // reads the stored name, which the fragment keeps for later actions.
                String publicName = UiUtils.replaceLastUnderscoreWithDot(this.fragment.fileName);
                file = new File(extPublicStorage, publicName);
                os = new FileOutputStream(file);

                int size = EncryptedFileStore.readDecrypted(
                        this.fragment.activity.getApplicationContext(), this.fragment.fileName,
                        os);
                // hold amount of bytes we have total for copying
                UiUtils.insertVideoIntoMediaStore(this.fragment.activity,
                        publicName, size, this.fragment.dateMillis.longValue(), extPublicStorage);
            }
        }
        catch (Exception e)
        {
            // Any failure, including a missing directory, is only logged.
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (os != null)
                {
                    os.close();
                }
            }
            catch (IOException ioe)
            {
            }
        }
        this.fragment.handler.sendEmptyMessageDelayed(1, 200);
    }
}
