/*
 * Fast-forward click that seeks 15000 ahead, refreshes progress at once and reshows the
 * controller; 0x3a98 equals 15000, the same timeout the other buttons pass.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.view.View;

final class FastForwardClickListener implements View.OnClickListener {
    private MediaControllerForTablet controller;

    FastForwardClickListener(MediaControllerForTablet controller) {
        this.controller = controller;
    }

    public final void onClick(View view) {
        int i = controller.videoView.getCurrentPosition();
        i += 15000;
        controller.videoView.seekTo(i);
        controller.updateProgress();
        controller.showWithTimeout(0x3a98);
    }
}
