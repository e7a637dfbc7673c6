/*
 * Play/pause click that toggles playback, then shows the controller again for 15000, restarting
 * its hide timeout.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.view.View;

final class ResetTimeoutClickListener implements View.OnClickListener {
    private MediaControllerForTablet controller;

    ResetTimeoutClickListener(MediaControllerForTablet controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        controller.togglePlayback();
        controller.showWithTimeout(15000);
    }
}
