/*
 * Handles the link button of the info dialog built by InfoDialogListener. It opens that listener's
 * URL through HistoryEntryUtil, using the notification adapter's activity.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.content.DialogInterface;

import com.zaldevo.ch.mobile.android.util.HistoryEntryUtil;

final class DialogLinkListener implements DialogInterface.OnClickListener {

    private InfoDialogListener parent;

    DialogLinkListener(InfoDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        HistoryEntryUtil.openUrl(parent.adapter.activity, parent.url);
    }
}
