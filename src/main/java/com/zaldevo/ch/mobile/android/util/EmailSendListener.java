/*
 * On click, builds a plain-text send intent with the app name as subject and the buffered text as
 * body, then opens a chooser so the user picks the email app.
 */
package com.zaldevo.ch.mobile.android.util;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;

/**
 * Hands the about text to an email app chosen by the user.
 */
final class EmailSendListener implements View.OnClickListener {
    private StringBuffer      text;
    private AppCompatActivity activity;

    EmailSendListener(StringBuffer text, AppCompatActivity activity) {
        this.text = text;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // The buffer is read at click time, so text appended after construction is included.
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.email_client_label)));
    }
}
