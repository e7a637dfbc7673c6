/*
 * Applies a tapped video quality entry: it selects that position in the fragment's popup, closes
 * the popup and marks the form changed, so leaving it prompts to save.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;

final class VideoQualityItemClickListener implements AdapterView.OnItemClickListener{
    private DeviceEditFragment fragment;

    VideoQualityItemClickListener( DeviceEditFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick( AdapterView<?> adapterView, View pView, int pos, long l ){
        fragment.videoQualitySpinner.setSelectedIndex( pos );
        fragment.videoQualitySpinner.dismiss();
        fragment.changed = true;
    }
}
