package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

// discard confirmation
final class VideoRecordSettingsDiscardChangesListener implements DialogInterface.OnClickListener
{
    private VideoRecordSettingsFragment fragment;
    private boolean saveRequested;
    private int actionCode;

    VideoRecordSettingsDiscardChangesListener(VideoRecordSettingsFragment fragment, boolean saveRequested, int actionCode)
    {
        this.fragment = fragment;
        this.saveRequested = saveRequested;
        this.actionCode = actionCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        if (!saveRequested)
        {
            // no action to forward
            if (actionCode != -2)
            {
                fragment.checkSecurityPanel();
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
