/*
 * A save button click starts a SaveRecordTask for the fragment with no completion callback, unlike
 * the save confirmation dialog, which passes one.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

// click on save button
final class VideoRecordSettingsSaveClickListener implements View.OnClickListener
{
    private VideoRecordSettingsFragment fragment;

    VideoRecordSettingsSaveClickListener(VideoRecordSettingsFragment fragment)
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
