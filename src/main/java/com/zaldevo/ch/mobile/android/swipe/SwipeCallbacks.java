package com.zaldevo.ch.mobile.android.swipe;

import android.view.View;

/**
 * The callback interface used by {@link SwipeTouchListener} to inform its client
 * about touch activities.
 */
public interface SwipeCallbacks {

    /**
     * Called after item view long press
     */
    void onLongPress();

    /**
     * Called once a swiped view has slid out, before its height collapses.
     *
     * @param view  the target view
     * @param token optional custom token
     */
    void onSwipedOut(View view, Object token);
}
