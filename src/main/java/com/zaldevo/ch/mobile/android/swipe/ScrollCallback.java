package com.zaldevo.ch.mobile.android.swipe;

public interface ScrollCallback {

    /**
     * scrollState is passed as a raw int alongside the start flag.
     */
    void onScrollStateChanged(final boolean start, final int scrollState);
}
