package com.zaldevo.ch.mobile.android.task;

import android.content.Context;

import com.zaldevo.ch.mobile.android.util.StatusListener;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one address into a private file of the app, on its own thread, then tells the
 * listener, on that thread, onStatus(0, file name, HTTP code) or, on failure, onStatus(1, null,
 * HTTP code or -1). The caller deletes the file.
 */
public final class PlaylistDownloadThread extends Thread {
    private Context        context;
    private String         url;
    private StatusListener listener;

    public final void startDownload(Context context, String url, StatusListener listener) {
        this.context = context;
        this.url = url;
        this.listener = listener;
        start();
    }

    @Override
    public final void run() {
        int httpCode = -1;
        String fileName = "download_" + getId() + "_" + System.currentTimeMillis();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            httpCode = connection.getResponseCode();
            InputStream in = connection.getInputStream();
            OutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                in.close();
                out.close();
            }
        } catch (Exception e) {
            context.deleteFile(fileName);
            listener.onStatus(1, null, httpCode);
            return;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        listener.onStatus(0, fileName, httpCode);
    }
}
