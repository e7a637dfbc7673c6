/*
 * Click handler on the notification panel. It starts whichever login activity class
 * Login.getLoginClass returns for this activity, then finishes the panel.
 */
package com.zaldevo.ch.mobile.android;

import android.content.Intent;
import android.view.View;

final class OpenLoginClickListener implements View.OnClickListener {
    private NotificationPanelActivity activity;

    OpenLoginClickListener(NotificationPanelActivity notificationPanelActivity) {
        this.activity = notificationPanelActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), Login.getLoginClass(activity));
        activity.startActivity(intent);
        activity.finish();
    }
}
