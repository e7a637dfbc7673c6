package com.zaldevo.ch.mobile.android.fragment;

/**
 * Implementation of Runnable interface that triggers the update of the invoking fragment.
 */
final class ReloadRunnable implements Runnable {

    /** Reference to invoking fragment. */
    private VideoRecordingListFragment owner;

    /**
     * Sole constructor.
     * @param fragment reference to invoking fragment.
     */
    ReloadRunnable(VideoRecordingListFragment fragment) {
        this.owner = fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void run() {
        // Lets a handler or view post a fragment update; onUpdate runs on whichever thread runs
        // this.
        owner.onUpdate();
    }

}
