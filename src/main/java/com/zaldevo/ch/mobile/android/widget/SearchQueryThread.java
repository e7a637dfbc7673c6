package com.zaldevo.ch.mobile.android.widget;

/**
 * A thread that passes a query and its history type to the search view's history store
 */
final class SearchQueryThread extends Thread {
    private CustomSearchView searchView;
    private String query;
    private String saveType;

    SearchQueryThread(CustomSearchView searchView, String query, String saveType) {
        this.searchView = searchView;
        this.query = query;
        this.saveType = saveType;
    }

    @Override
    public final void run() {
        // This runs on its own thread, so the store write does not block the caller; the query
        // and its type are passed in the order given.
        searchView.historyStore.addEntry(query, saveType);
    }
}
