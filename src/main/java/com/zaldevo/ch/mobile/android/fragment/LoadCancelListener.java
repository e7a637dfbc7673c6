package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

/**
 * Listens to the user attempting to cancel the loading progress dialog.
 */
final class LoadCancelListener implements DialogInterface.OnCancelListener {

    /** Reference to invoking fragment. */
    private VideoRecordingListFragment owner;

    /**
     * Sole constructor.
     * @param fragment reference to invoking fragment.
     */
    LoadCancelListener(VideoRecordingListFragment fragment) {
        this.owner = fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancels both the runner task behind the dialog and any video load task.
        long taskId = owner.progressDialog.getTimestamp();
        owner.taskRunner.cancelDownload(taskId);
        if (owner.videoLoadTask != null) {
            // true interrupts the load thread; the cancelled task is then dropped.
            owner.videoLoadTask.cancel(true);
            owner.videoLoadTask = null;
        }
    }

}
