/*
 * Handles the link button of the full-text dialog by opening the stored URL through
 * HistoryEntryUtil, using the adapter's activity; showFullTextDialog adds this button only when
 * the URL is non-null and non-empty.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.content.DialogInterface;

import com.zaldevo.ch.mobile.android.util.HistoryEntryUtil;

final class OpenUrlClickListener implements DialogInterface.OnClickListener {
    private String url;
    private HistoryListAdapter owner;

    OpenUrlClickListener(HistoryListAdapter owner, String url) {
        this.url = url;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface di, int which) {
    		HistoryEntryUtil.openUrl(owner.activity, url);
    }
}
