package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

// click on save button
final class SaveClickListener7 implements View.OnClickListener
{
    private VideoRecordSettingsFragment fragment;

    SaveClickListener7(VideoRecordSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        // asynchronously save the record
        new SaveRecordTask(fragment).execute();
    }
}
