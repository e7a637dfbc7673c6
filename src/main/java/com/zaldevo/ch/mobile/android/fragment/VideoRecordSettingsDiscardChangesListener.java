/*
 * Handles the positive button of the discard dialog without saving anything: with upAction set,
 * actionCode goes to the activity as a site change; otherwise an actionCode of -2 refreshes the
 * activity and any other code shows the recording list.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

// discard confirmation
final class VideoRecordSettingsDiscardChangesListener implements DialogInterface.OnClickListener
{
    private VideoRecordSettingsFragment fragment;
    private boolean upAction;
    /**
     * With upAction false, only -2 is special: it refreshes instead of showing the list.
     */
    private int actionCode;

    VideoRecordSettingsDiscardChangesListener(VideoRecordSettingsFragment fragment, boolean upAction, int actionCode)
    {
        this.fragment = fragment;
        this.upAction = upAction;
        this.actionCode = actionCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        if (!upAction)
        {
            // no action to forward
            if (actionCode != -2)
            {
                fragment.showRecordingList();
            }
            else
            {
                fragment.activity.onRefresh();
            }
        }
        else
        {
            // forward the selected action to the activity
            fragment.activity.onSiteChanged(actionCode);
        }
    }
}
