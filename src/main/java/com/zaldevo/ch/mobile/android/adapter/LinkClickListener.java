/*
 * Opens a notification's URL with HistoryEntryUtil when its link button is tapped, using the
 * activity held by the NotificationStackAdapter.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

import com.zaldevo.ch.mobile.android.util.HistoryEntryUtil;

final class LinkClickListener implements View.OnClickListener {

    private NotificationStackAdapter adapter;
    private String url;

    LinkClickListener(NotificationStackAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public final void onClick(View button) {
        HistoryEntryUtil.openUrl(adapter.activity, url);
    }
}
