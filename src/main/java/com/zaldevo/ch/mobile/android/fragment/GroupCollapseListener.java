package com.zaldevo.ch.mobile.android.fragment;

import android.widget.ExpandableListView;

/**
 * Listens to the user attempting to collapse a group.
 */
final class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {

    /** Reference to parent fragment. */
    private VideoRecordingListFragment owner;

    /**
     * Sole constructor.
     * @param fragment reference to fragment.
     */
    GroupCollapseListener(VideoRecordingListFragment fragment) {
        this.owner = fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onGroupCollapse(int groupPosition) {
        // Counterpart of the expand listener; keeps the adapter's record of this group in step
        // with the collapsed list.
        owner.recordsAdapter.setGroupExpanded(groupPosition, false);
    }
    
}
