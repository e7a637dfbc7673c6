/*
 * Handles the end of each row's height collapse, and batches dismissals so that the client hears
 * about them only once every running collapse has finished. It then reports all queued positions,
 * restores the row views, cancels the list's touch state and empties the queue.
 */
package com.zaldevo.ch.mobile.android.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.Collections;
import java.util.List;

final class DismissEndListener extends AnimatorListenerAdapter {

    private SwipeDismissTouchListener owner;

    private int targetHeight;

    DismissEndListener(final SwipeDismissTouchListener listener, final int height) {
        this.owner = listener;
        this.targetHeight = height;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        // SwipeDismissTouchListener increments this counter when it starts a dismiss on ACTION_UP,
        // so only the collapse that finishes last gets past the next check.
        --owner.pendingAnimations;

        if (owner.pendingAnimations == 0) {
            // No active animations, process all pending dismisses.
            // Sort by descending position
            Collections.sort(owner.pendingDismisses);

            // After sorting, queued positions 2, 7 and 4 become the array [7, 4, 2]; the reverse
            // loop keeps the sorted order.
            final int[] dismissPositions = new int[owner.pendingDismisses.size()];

            for (int i = owner.pendingDismisses.size() - 1; i >= 0; i--) {
                dismissPositions[i] = ((PendingDismiss) owner.pendingDismisses.get(i)).position;
            }

            owner.callbacks.onDismissed(dismissPositions);

            // Clears the touched position so that no later event treats it as an active row.
            owner.downPosition = ListView.INVALID_POSITION;

            // Each view gets full opacity, zero offset and this listener's captured height back,
            // because the views stay attached to the list after the client has been told to remove
            // their positions.
            for (final PendingDismiss pendingDismiss : (List<PendingDismiss>) owner.pendingDismisses) {
                pendingDismiss.view.setAlpha(1.0F);
                pendingDismiss.view.setTranslationX(0.0F);

                final ViewGroup.LayoutParams lp = pendingDismiss.view.getLayoutParams();

                lp.height = this.targetHeight;

                pendingDismiss.view.setLayoutParams(lp);
            }

            // Send a cancel event
            final long time = SystemClock.uptimeMillis();

            // A synthetic ACTION_CANCEL at the origin with no meta state makes the list drop any
            // touch in progress; the event is recycled right after dispatch.
            final MotionEvent cancelEvent = MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);

            owner.listView.dispatchTouchEvent(cancelEvent);
            cancelEvent.recycle();

            // Emptied last, so the callback and the view resets above see the whole batch.
            owner.pendingDismisses.clear();
        }
    }

}
