package com.zaldevo.ch.mobile.android.fragment;

import android.os.AsyncTask;

/**
 * Implementation to clear video records data on a new thread.
 */
final class ClearRecordsTask extends AsyncTask {

    /** Reference to invoking fragment. */
    private VideoRecordingListFragment owner;

    /** Sole constructor. */
    ClearRecordsTask(VideoRecordingListFragment fragment) {
        this.owner = fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final Object doInBackground(Object[] params) {
        return clearRecords();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onPostExecute(Object result) {
        // The clear has already happened; the update is scheduled only while the fragment is
        // attached.
        if (owner.isAdded()) {
            owner.scheduleUpdate();
        }
    }

    /**
     * Perform the operation on the background.
     * @return parameter not used.
     */
    private Void clearRecords() {
        // Held across clear and realignment so other lock holders never see the snapshot emptied
        // but results and expansion not yet aligned.
        owner.lock.lock();
        try {
            // Clear local records
            owner.gatewaySnapshot.clearVideoRecords();
            owner.updateFilterOptions(owner.gatewaySnapshot.getVideoRecords());
            owner.restoreExpandedGroups();
            owner.clearLocalRecordData();
        } finally {
            owner.lock.unlock();
        }
        return null;
    }

}
