/*
 * Asks the adapter's fragment to flip the expanded state captured at construction, but ignores
 * taps while a selection animation runs or while the adapter's focusRequested collection is
 * non-empty.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

final class PinnedHeaderExpandClickListener implements View.OnClickListener {

    private DeviceListFragmentAdapter adapter;
    private int position;
    private boolean expanded;

    PinnedHeaderExpandClickListener(DeviceListFragmentAdapter adapter, int position, boolean expanded) {
        this.adapter = adapter;
        this.position = position;
        this.expanded = expanded;
    }

    @Override
    public final void onClick(View v) {
        if (!DeviceListFragmentAdapter.isSelectionAnimating() && adapter.focusRequested.size() == 0) {
            // Unlike RecordingsGroupClickListener, this passes true as the third argument.
            adapter.fragment.onStatusUpdate(position, !expanded, true);
        }
    }
}
