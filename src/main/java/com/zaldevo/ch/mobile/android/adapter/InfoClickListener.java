/*
 * Handles a click on an entry's info button by opening the adapter's dialog, which lists each
 * logged alert's target type, target and status.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

import java.util.List;

final class InfoClickListener implements View.OnClickListener {
	private HistoryListAdapter owner;
    private List alerts;

    InfoClickListener(HistoryListAdapter owner, List alerts) {
        this.owner = owner;
        this.alerts = alerts;
    }

    @Override
    public final void onClick(View view) {
        owner.showAlertsDialog(alerts);
    }
}
