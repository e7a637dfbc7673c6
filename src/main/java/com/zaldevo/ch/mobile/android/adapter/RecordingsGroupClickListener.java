/*
 * Toggles one recordings group when its header is clicked, by asking the adapter's fragment for
 * the inverse of the expanded state captured at construction. Clicks that come while a selection
 * animation runs are dropped.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

final class RecordingsGroupClickListener implements View.OnClickListener
{
    private RecordingsExpandableAdapter adapter;
    private int groupIndex;
    private boolean expanded;

    RecordingsGroupClickListener(
            RecordingsExpandableAdapter adapter, int groupIndex, boolean expanded)
    {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
        this.expanded = expanded;
    }

    @Override
    public final void onClick(View view)
    {
        if (!RecordingsExpandableAdapter.isSelectionAnimating())
        {
            this.adapter.fragment.onStatusUpdate(this.groupIndex, !this.expanded, false);
        }
    }
}
