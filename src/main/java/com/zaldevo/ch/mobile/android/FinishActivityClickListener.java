/*
 * Click handler on the notification panel that closes the panel activity it was created with and
 * changes no other state.
 */
package com.zaldevo.ch.mobile.android;

import android.view.View;

final class FinishActivityClickListener implements View.OnClickListener {
    private NotificationPanelActivity activity;

    FinishActivityClickListener(NotificationPanelActivity notificationPanelActivity) {
        this.activity = notificationPanelActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
