package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.widget.RefreshListener;

/**
 * Refresh listener implementation for the video recording list.
 */
final class VideoRecordingListRefreshListener implements RefreshListener {

    /** Reference to parent fragment. */
    private VideoRecordingListFragment owner;

    /**
     * Sole constructor.
     * @param fragment reference to parent fragment.
     */
    VideoRecordingListRefreshListener(VideoRecordingListFragment fragment) {
        this.owner = fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onRefreshStart() {
            // Starting a refresh always triggers a full fetch from the server.
            owner.fetchRecordsFromServer();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onRefreshEnd() {
        // NO OP
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onRefreshCancel() {
        // Cancelling a refresh detaches the context menu from the records list.
        owner.unregisterForContextMenu(owner.recordsList);
    }
    
}
