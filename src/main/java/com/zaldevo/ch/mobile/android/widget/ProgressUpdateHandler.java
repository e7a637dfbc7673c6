/*
 * Handles controller timing messages: 1 hides the controller, and 2 refreshes progress and
 * reschedules itself while playback continues.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.os.Handler;
import android.os.Message;

final class ProgressUpdateHandler extends Handler {
    private MediaControllerForTablet controller;

    ProgressUpdateHandler(MediaControllerForTablet controller) {
        this.controller = controller;
    }


    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            default:
                return;
            case 1:
                controller.hide();
                return;
            case 2:
                int i = controller.updateProgress();
                if (!controller.seeking && controller.attachedToAnchor && controller.videoView.isPlaying()) {
                    // The delay lands on the next whole second of position: at 12345 the next
                    // update comes after 655.
                    sendMessageDelayed(obtainMessage(2), 1000 - i % 1000);
                }
                return;
        }
    }
}
