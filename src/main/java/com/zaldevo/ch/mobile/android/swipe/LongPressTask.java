/*
 * Delivers the long-press callback when SwipeTouchListener's timer fires. The task runs on the
 * java.util.Timer thread, not the UI thread.
 */
package com.zaldevo.ch.mobile.android.swipe;

import java.util.TimerTask;

final class LongPressTask extends TimerTask {

    private SwipeTouchListener touchListener;

    LongPressTask(final SwipeTouchListener owner) {
        this.touchListener = owner;
    }

    @Override
    public final void run() {
        this.touchListener.callbacks.onLongPress();
    }
}
