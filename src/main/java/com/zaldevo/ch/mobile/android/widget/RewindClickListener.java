/*
 * Rewind click that seeks 5000 back from the current position, refreshes progress and reshows the
 * controller for 15000.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.view.View;

final class RewindClickListener implements View.OnClickListener {
    private MediaControllerForTablet controller;

    RewindClickListener(MediaControllerForTablet controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        int i = controller.videoView.getCurrentPosition();
        i -= 5000;
        controller.videoView.seekTo(i);
        controller.updateProgress();
        controller.showWithTimeout(15000);
    }


}
