/*
 * Works like DetailsCancelListener: on cancel, it takes the fragment's progress dialog timestamp
 * as the download id and asks the fragment's task runner to cancel it.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

final class ListCancelListener implements DialogInterface.OnCancelListener
{
    private VideoRecordingListFragment fragment;

    ListCancelListener(VideoRecordingListFragment fragment)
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
