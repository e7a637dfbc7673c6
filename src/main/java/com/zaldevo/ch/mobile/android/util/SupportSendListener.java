/*
 * On a click, reads the support address and takes a copy of the shared text, then posts it from a
 * new background thread so the network call stays off the main thread. The outcome only reaches
 * the log.
 */
package com.zaldevo.ch.mobile.android.util;

import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts the about text, as the form field "report", to the support address, on its own thread.
 */
final class SupportSendListener implements View.OnClickListener {
    private static final String TAG = SupportSendListener.class.getSimpleName();

    private AppCompatActivity activity;
    private StringBuffer      text;

    SupportSendListener(AppCompatActivity activity, StringBuffer text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        final String address = activity.getString(R.string.support_php_uri);
        // Copied on the click's thread, so later changes to the buffer do not reach this report.
        final String report = text.toString();
        new Thread() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    // The finally closes the stream even when the write fails.
                    OutputStream out = connection.getOutputStream();
                    try {
                        // The body is form-encoded; for example, the text "a b" is sent as
                        // report=a+b.
                        out.write(("report=" + URLEncoder.encode(report, "UTF-8")).getBytes("UTF-8"));
                    } finally {
                        out.close();
                    }
                    // getResponseCode waits for the server's reply; any failure, including a bad
                    // address, is only logged.
                    Log.d(TAG, "Support report sent: " + connection.getResponseCode());
                    connection.disconnect();
                } catch (Exception e) {
                    Log.e(TAG, "Support report not sent", e);
                }
            }
        }.start();
    }
}
