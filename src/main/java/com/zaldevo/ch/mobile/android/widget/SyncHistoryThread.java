package com.zaldevo.ch.mobile.android.widget;

/**
 * Removes one dismissed entry from the stored search history, off the UI thread.
 */
final class SyncHistoryThread extends Thread {
    private CustomSearchView searchView;
    private String text;
    private String historyType;

    SyncHistoryThread(CustomSearchView searchView, String text, String historyType) {
        this.searchView = searchView;
        this.text = text;
        this.historyType = historyType;
    }

    @Override
    public final void run() {
        searchView.historyStore.removeEntry(text, historyType);
    }
}
