package com.zaldevo.ch.mobile.android.widget;

/**
 * A thread that passes two query strings to the search view's history store
 */
final class SearchQueryThread extends Thread {
    private CustomSearchView searchView;
    private String firstQuery;
    private String secondQuery;

    SearchQueryThread(CustomSearchView searchView, String firstQuery, String secondQuery) {
        this.searchView = searchView;
        this.firstQuery = firstQuery;
        this.secondQuery = secondQuery;
    }

    @Override
    public final void run() {
        // This runs on its own thread, so the store write does not block the caller; the two
        // queries are passed in the order given.
        searchView.historyStore.addEntry(firstQuery, secondQuery);
    }
}
