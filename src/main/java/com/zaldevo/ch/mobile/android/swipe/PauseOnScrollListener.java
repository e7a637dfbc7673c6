/*
 * Pauses swipe detection on a SwipeDismissTouchListener while the user is scrolling the list by
 * dragging.
 */
package com.zaldevo.ch.mobile.android.swipe;

import android.widget.AbsListView;

final class PauseOnScrollListener implements AbsListView.OnScrollListener {

    private SwipeDismissTouchListener touchListener;

    PauseOnScrollListener(final SwipeDismissTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public final void onScrollStateChanged(final AbsListView absListView, final int scrollState) {
        // A finger-drag scroll disables swiping, while fling and idle states enable it again, so a
        // fling re-enables gestures before the list comes to rest.
        this.touchListener.setSwipeEnabled(scrollState != AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);

    }

    @Override
    public final void onScroll(final AbsListView absListView, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {

    }

}
