package com.zaldevo.ch.mobile.android.fragment;

import android.widget.ExpandableListView;

final class HistoryGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {

    private HistoryFragment fragment;

    /**
     * Constructs a new {@link HistoryGroupCollapseListener} with the specified fragment.
     *
     * @param historyFragment the specified fragment.
     */
    HistoryGroupCollapseListener(HistoryFragment historyFragment) {
        super();
        this.fragment = historyFragment;
    }


    /**
     * {@inheritDoc}
     * 
     * @see android.widget.ExpandableListView.OnGroupCollapseListener#onGroupCollapse(int)
     */
    @Override
    public void onGroupCollapse(final int groupPosition) {
        // Counterpart of HistoryGroupExpandListener; keeps the adapter's expanded state in step
        // when a group closes.
        fragment.historyAdapter.setRangeExpanded(groupPosition, false);
    }
}
