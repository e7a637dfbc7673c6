/*
 * Runs on the handler's thread once a countdown reaches zero. It announces the end through
 * accessibility, hides the bound view and removes the partition's countdown from the grid. It
 * reads the owning task's package-private fields directly.
 */
package com.zaldevo.ch.mobile.android.util;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

final class CountDownFinishRunnable implements Runnable {
    private CountDownTimerTask owner;

    CountDownFinishRunnable(CountDownTimerTask task) {
        this.owner = task;
    }

    @Override
    public final void run() {
        // The description exists only for the single TYPE_VIEW_SELECTED event and is cleared right
        // after, so the exit-delay message plus the finished text is spoken once and does not stay
        // on the view.
        if ((this.owner.countDownText != null) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) && (UiUtils.isAccessibilityTouchEnabled(this.owner.context))) {
            this.owner.countDownText.setContentDescription(this.owner.exitDelayMessage + " " + this.owner.finishedText);
            this.owner.countDownText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
            this.owner.countDownText.setContentDescription(null);
        }

        if (this.owner.view != null) {
            // INVISIBLE keeps the view's layout space, unlike GONE.
            this.owner.view.setVisibility(View.INVISIBLE);
        }

        if (this.owner.gridLayout != null) {
            this.owner.gridLayout.clearCountDown(this.owner.partitionId);
            this.owner.gridLayout.refreshViews();
        }
    }
}
