/*
 * Record that pairs a list position with its row view, queued until a batch of dismissals is
 * reported.
 */
package com.zaldevo.ch.mobile.android.swipe;

import android.view.View;

/**
 * Dismissal data class
 */
final class PendingDismiss implements Comparable {

    public int position;

    public View view;

    /**
     * Comparing position 2 against 5 returns 5 - 2 = 3, so 5 sorts first.
     */
    @Override
    public final int compareTo(final Object object) {
        // Sort by descending position
        return ((PendingDismiss) object).position - position;
    }

    public PendingDismiss(final int position, final View view) {
        this.position = position;
        this.view = view;
    }
}
