/*
 * Opens an alert dialog with a notification's title and message when the expand button is tapped.
 * When the notification has a URL, the dialog also gets a link button wired to DialogLinkListener,
 * which reads this listener's adapter and url fields.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;

final class InfoDialogListener implements View.OnClickListener {

    final NotificationStackAdapter adapter;

    private String title;
    private String message;
    private boolean hasLink;

    final String url;

    InfoDialogListener(NotificationStackAdapter adapter, String title, String message, boolean hasLink, String url) {
        this.adapter = adapter;
        this.title = title;
        this.message = message;
        this.hasLink = hasLink;
        this.url = url;
    }

    @Override
    public final void onClick(View button) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(adapter.activity)
                .setTitle(title)
                .setMessage(message);
        if (hasLink) {
            dialogBuilder.setNeutralButton(R.string.link_button, new DialogLinkListener(this));
        }
        // The OK button has no listener, so pressing it only dismisses the dialog.
        dialogBuilder.setPositiveButton(R.string.ok_button, null);
        UiUtils.showDialog(dialogBuilder.create());
    }
}
