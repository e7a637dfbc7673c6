/*
 * Reads history for a keyword off the calling thread, then posts the result to the dropdown view
 * with a 200 ms delay.
 */
package com.zaldevo.ch.mobile.android.widget;

import java.util.List;

/**
 * History load thread
 *
 */
final class HistoryLoadThread extends Thread {
    final GoogleMapCustomSearchAddressView view;
    private String keyword;

    HistoryLoadThread(GoogleMapCustomSearchAddressView view, String keyword) {
        this.view = view;
        this.keyword = keyword;
    }


    @Override
    public final void run() {
        List<String> entries = view.placesHelper.getHistory(keyword);
        // Posting moves the list updates back onto the dropdown's thread.
        view.dropdown.postDelayed(new HistoryLoadRunnable(this, entries), 200);
    }
}
