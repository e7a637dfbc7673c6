package com.zaldevo.ch.mobile.android.swipe;

public interface PageSelectedCallback {

    /**
     * Receives the position of the image page now shown, a wrap-around page counted as the real one.
     */
    void onPageSelected(int position);
}
