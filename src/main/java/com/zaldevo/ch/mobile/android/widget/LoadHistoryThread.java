package com.zaldevo.ch.mobile.android.widget;

import java.util.List;

/**
 * Reads the search history of one type off the UI thread and shows it in the search view's
 * history list.
 */
final class LoadHistoryThread extends Thread {
    private CustomSearchView searchView;
    private String historyType;

    LoadHistoryThread(CustomSearchView searchView, String historyType) {
        this.searchView = searchView;
        this.historyType = historyType;
    }

    @Override
    public final void run() {
        final List<String> entries = searchView.historyStore.getHistory(historyType);
        searchView.post(new Runnable() {
            @Override
            public void run() {
                searchView.history.clear();
                searchView.history.addAll(entries);
                searchView.historyAdapter.setHistory(searchView.history);
            }
        });
    }
}
