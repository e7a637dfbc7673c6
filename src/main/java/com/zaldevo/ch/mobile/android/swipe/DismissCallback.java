package com.zaldevo.ch.mobile.android.swipe;

public interface DismissCallback {

    /**
     * Receives a single list position, not an item id.
     */
    void onDismissPosition(int position);
}
