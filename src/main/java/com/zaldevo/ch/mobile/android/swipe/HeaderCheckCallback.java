package com.zaldevo.ch.mobile.android.swipe;

public interface HeaderCheckCallback {

    /**
     * Called on each click of a filter panel's header checkbox; titleResId tells the panels apart.
     */
    void onHeaderCheckChanged(final boolean checked, final int titleResId);
}
