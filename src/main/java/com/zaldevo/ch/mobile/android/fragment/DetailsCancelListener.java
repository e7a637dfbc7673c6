/*
 * When the progress dialog it is attached to is cancelled, this reads that dialog's timestamp and
 * asks the fragment's task runner to cancel the download with that id.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

final class DetailsCancelListener implements DialogInterface.OnCancelListener
{
    private VideoRecordingListFragment fragment;

    DetailsCancelListener(VideoRecordingListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialog)
    {
        // cancel the task tied to the progress dialog
        long id = fragment.progressDialog.getTimestamp();

        fragment.taskRunner.cancelDownload(id);
    }
}
