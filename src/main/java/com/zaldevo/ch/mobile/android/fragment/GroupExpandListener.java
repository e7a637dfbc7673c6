package com.zaldevo.ch.mobile.android.fragment;

import android.widget.ExpandableListView;

/**
 * Listens to the user attempting to expand a group.
 */
final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

    /** Reference to parent fragment. */
    private VideoRecordingListFragment owner;

    /**
     * Sole constructor.
     * @param fragment reference to fragment.
     */
    GroupExpandListener(VideoRecordingListFragment fragment) {
        this.owner = fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onGroupExpand(int groupPosition) {
        // Records the expansion in the adapter so its group state matches what the list view
        // shows.
        owner.recordsAdapter.setGroupExpanded(groupPosition, true);
    }
    
}
