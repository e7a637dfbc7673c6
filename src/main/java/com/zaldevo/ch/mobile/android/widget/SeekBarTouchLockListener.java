package com.zaldevo.ch.mobile.android.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes touches on the seek bar while it is not enabled
 * 
 */
final class SeekBarTouchLockListener implements View.OnTouchListener {
    private MySeekBar seekBar;

    private SeekBarTouchLockListener(MySeekBar seekBar) {
        this.seekBar = seekBar;
    }

    /**
     * The byte argument is unused; it only selects this constructor.
     */
    SeekBarTouchLockListener(MySeekBar seekBar, byte b) {
        this(seekBar);
    }

    /**
     * Returning true consumes the touch, so a disabled bar cannot be dragged.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return !seekBar.enabled;
    }

}
