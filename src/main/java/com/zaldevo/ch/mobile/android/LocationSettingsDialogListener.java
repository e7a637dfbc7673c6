/*
 * Dialog button handler that opens the system location source settings, cancels the notification
 * with ID 0 and finishes the permission request activity.
 */
package com.zaldevo.ch.mobile.android;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.zaldevo.ch.mobile.android.util.NotificationHelper;

final class LocationSettingsDialogListener implements DialogInterface.OnClickListener {
    private RequestPermissionActivity activity;

    LocationSettingsDialogListener(RequestPermissionActivity requestPermissionActivity) {
        this.activity = requestPermissionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(intent);

        // Notification 0 is cleared for either dialog choice, here and in
        // PermissionDialogDismissListener.
        NotificationHelper.cancelNotification(activity.getApplicationContext(), 0);
        activity.finish();
    }
}
