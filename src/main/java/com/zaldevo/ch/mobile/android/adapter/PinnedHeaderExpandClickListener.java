package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

final class PinnedHeaderExpandClickListener implements View.OnClickListener {

    private DeviceListAdapter3 adapter;
    private int position;
    private boolean expanded;

    PinnedHeaderExpandClickListener(DeviceListAdapter3 adapter, int position, boolean expanded) {
        this.adapter = adapter;
        this.position = position;
        this.expanded = expanded;
    }

    @Override
    public final void onClick(View v) {
        if (!DeviceListAdapter3.isSelectionAnimating() && adapter.focusRequested.size() == 0) {
            adapter.fragment.onStatusUpdate(position, !expanded, true);
        }
    }
}
