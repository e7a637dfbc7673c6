/*
 * Dialog button handler that cancels the notification with ID 0 and closes the permission request
 * activity. Unlike LocationSettingsDialogListener, it opens no settings screen.
 */
package com.zaldevo.ch.mobile.android;

import android.content.DialogInterface;

import com.zaldevo.ch.mobile.android.util.NotificationHelper;

final class PermissionDialogDismissListener implements DialogInterface.OnClickListener {
    private RequestPermissionActivity activity;

    PermissionDialogDismissListener(RequestPermissionActivity requestPermissionActivity) {
        this.activity = requestPermissionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        NotificationHelper.cancelNotification(activity.getApplicationContext(), 0);
        activity.finish();
    }
}
