package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.callback.SimpleCallback;

// when save is complete, treat action selection
final class SaveCompletionCallback implements SimpleCallback
{
    private VideoRecordSettingsSaveConfirmListener listener;

    SaveCompletionCallback(VideoRecordSettingsSaveConfirmListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onComplete()
    {
        if (!listener.upAction)
        {
            // no action to forward
            if (listener.actionCode != -2)
            {
                listener.fragment.showRecordingList();
            }
            else
            {
                listener.fragment.activity.onRefresh();
            }
        }
        else
        {
            // forward the selected action to the activity
            listener.fragment.activity.onSiteChanged(listener.actionCode);
        }
    }
}
