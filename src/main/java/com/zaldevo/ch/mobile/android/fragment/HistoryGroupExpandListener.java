package com.zaldevo.ch.mobile.android.fragment;

import android.widget.ExpandableListView;

/**
 * The Class HistoryGroupExpandListener.
 */
final class HistoryGroupExpandListener implements ExpandableListView.OnGroupExpandListener {

    private HistoryFragment fragment;

    /**
     * Constructs a new HistoryGroupExpandListener with the specified fragment.
     *
     * @param historyFragment the specified fragment.
     */
    HistoryGroupExpandListener(HistoryFragment historyFragment) {
        super();
        this.fragment = historyFragment;
    }


    /**
     * {@inheritDoc}
     * 
     * @see android.widget.ExpandableListView.OnGroupExpandListener#onGroupExpand(int)
     */
    @Override
    public void onGroupExpand(final int groupPosition) {
        // Copies the list's expanded state into the adapter, so the adapter's record of open
        // groups matches what the list shows.
        fragment.historyAdapter.setRangeExpanded(groupPosition, true);
    }
}
