/*
 * Runs on the dropdown's thread and turns saved history lines into parallel lists of keys and
 * positions, then hands the keys to the history adapter.
 */
package com.zaldevo.ch.mobile.android.widget;

import com.zaldevo.ch.mobile.android.adapter.SearchType;
import com.google.android.gms.maps.model.LatLng;

import java.util.Iterator;
import java.util.List;

/**
 * History load runnable
 *
 */
final class HistoryLoadRunnable implements Runnable {
    private HistoryLoadThread thread;
    private List entries;

    HistoryLoadRunnable(HistoryLoadThread thread, List entries) {
        this.thread = thread;
        this.entries = entries;
    }

    @Override
    public final void run() {
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            String item = (String)it.next();
            // Expects "key;latitude;longitude", as saved by SuggestionSelectRunnable, so index i
            // of historyItems and index i of suggestions describe one entry.
            String[] tokens = item.split(";");
            thread.view.historyItems.add(tokens[0]);
            thread.view.suggestions.add(new LatLng(Double.valueOf(tokens[1]), Double.valueOf(tokens[2])));
        }
        thread.view.historyAdapter.setItems(GoogleMapCustomSearchAddressView.parseHistoryJson(thread.view.historyItems), SearchType.HISTORY);
    }
}
