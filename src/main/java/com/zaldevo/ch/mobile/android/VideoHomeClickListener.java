/*
 * Forwards clicks on the video screen's home button to VideoDisplayActivity.onBtnHomeClicked with
 * the clicked view.
 */
package com.zaldevo.ch.mobile.android;

import android.view.View;

final class VideoHomeClickListener implements View.OnClickListener {
    private VideoDisplayActivity activity;

    VideoHomeClickListener(VideoDisplayActivity videoDisplayActivity) {
        this.activity = videoDisplayActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBtnHomeClicked(view);
    }
}
