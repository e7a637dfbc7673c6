/*
 * Links seek bar dragging to the video: a touch pauses the periodic progress message, user moves
 * seek the video, and release restarts updates.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.widget.SeekBar;

final class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private MediaControllerForTablet controller;

    ProgressSeekBarListener(MediaControllerForTablet controller) {
        this.controller = controller;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // 0x36ee80 is 3600000, far above the 15000 used after release, so the controller stays up
        // during the drag.
        controller.showWithTimeout(0x36ee80);
        controller.seeking = true;
        controller.uiHandler.removeMessages(2);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        long l;
        if (!fromUser) {
            return;
        }
        // Progress is read as thousandths of the duration, and the long multiply avoids int
        // overflow: duration 200000 at progress 250 seeks to 50000.
        l = (long) controller.videoView.getDuration() * progress / 1000L;
        controller.videoView.seekTo((int) l);
        if (controller.currentTimeView != null) {
            controller.currentTimeView.setText(controller.formatTime((int) l));
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        controller.seeking = false;
        controller.updateProgress();
        controller.updatePlayButton();
        controller.showWithTimeout(0x3a98);
        controller.uiHandler.sendEmptyMessage(2);
    }
}
