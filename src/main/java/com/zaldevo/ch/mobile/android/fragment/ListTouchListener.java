package com.zaldevo.ch.mobile.android.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * The Class ListTouchListener.
 */
final class ListTouchListener implements View.OnTouchListener{

    /** The fragment ListTouchListener. */
    private HistoryFragment fragment;

    /**
     * Constructs a new ListTouchListener with the specified fragment.
     * 
     * @param historyFragment the specified fragment.
     */
    ListTouchListener(final HistoryFragment historyFragment) {
        super();
        this.fragment = historyFragment;
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
     */
    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Every touch on the list closes an open filter panel. The result decides whether the
        // touch is consumed; true stops the view from handling it further.
        return fragment.closePanel(true);
    }
}
