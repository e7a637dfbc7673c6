/*
 * Re-enables the recording list whenever its progress dialog is dismissed, including after a
 * cancel, so the list becomes usable again.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

final class VideoRecordingListProgressDismissListener implements DialogInterface.OnDismissListener
{
    private VideoRecordingListFragment fragment;

    VideoRecordingListProgressDismissListener(VideoRecordingListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog)
    {
        fragment.recordsList.setEnabled(true);
    }
}
