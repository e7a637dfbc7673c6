package com.zaldevo.ch.mobile.android.fragment;

/**
 * Implementation of Runnable to refresh the list adapter data.
 */
final class AdapterRefreshRunnable implements Runnable {

    /** Reference to invoking fragment. */
    private VideoRecordingListFragment owner;

    /**
     * Sole constructor.
     * @param fragment reference to invoking fragment.
     */
    AdapterRefreshRunnable(VideoRecordingListFragment fragment) {
        this.owner = fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void run() {
        // Adapter notifications must run on the UI thread; posting this runnable to a main-thread
        // handler meets that.
        owner.recordsAdapter.notifyDataSetChanged();
    }

}
