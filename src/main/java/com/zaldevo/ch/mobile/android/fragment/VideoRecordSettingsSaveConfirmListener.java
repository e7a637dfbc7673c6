/*
 * Handles the Yes button of the save dialog by starting a SaveRecordTask. Its completion callback
 * later reads this listener's final upAction and actionCode to choose where to go after saving.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

// save confirmation
final class VideoRecordSettingsSaveConfirmListener implements DialogInterface.OnClickListener
{
    final VideoRecordSettingsFragment fragment;
    final boolean upAction;
    final int actionCode;

    VideoRecordSettingsSaveConfirmListener(VideoRecordSettingsFragment fragment, boolean upAction, int actionCode)
    {
        this.fragment = fragment;
        this.upAction = upAction;
        this.actionCode = actionCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // asynchronously save the record
        new SaveRecordTask(fragment, new SaveCompletionCallback(this)).execute();
    }
}
