/*
 * Builds a non-cancelable dialog announcing that the box is activated. Its only button is handled
 * by BoxActivatedClickListener, which reaches the settings activity through this runnable's field.
 */
package com.zaldevo.ch.mobile.android;

import android.support.v7.app.AlertDialog;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;

final class BoxActivatedDialogRunnable implements Runnable {
    final SettingsActivity activity;

    BoxActivatedDialogRunnable(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public final void run() {
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.box_activated_message)
                .setNeutralButton(R.string.ok_button, new BoxActivatedClickListener(this))
                .setCancelable(false).create();

        // No dialog is shown once the activity is finishing.
        if(!activity.isFinishing()) {
            UiUtils.showDialog(alertDialog);
        }
    }
}
