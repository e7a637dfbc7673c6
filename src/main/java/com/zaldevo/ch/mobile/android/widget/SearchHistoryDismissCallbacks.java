/*
 * Lets every search history row be swiped away, removing each dismissed entry from the in-memory
 * history and syncing that entry for the history type.
 */
package com.zaldevo.ch.mobile.android.widget;

import com.zaldevo.ch.mobile.android.swipe.DismissCallbacks;

/**
 * Removes dismissed entries from the search history
 */
final class SearchHistoryDismissCallbacks implements DismissCallbacks {
    private CustomSearchView searchView;
    private String historyType;

    SearchHistoryDismissCallbacks(CustomSearchView searchView, String historyType) {
        this.searchView = searchView;
        this.historyType = historyType;
    }

    @Override
    public final boolean canDismiss() {
        return true;
    }

    @Override
    public final void onDismissed(int[] reverseSortedPositions) {
        for (int position : reverseSortedPositions) {
            String historyItem = searchView.historyAdapter.getHistoryItem(position);
            searchView.history.remove(historyItem);
            searchView.syncHistoryAsync(historyItem, historyType);
        }

        // The adapter is refreshed once after the loop; if no entries remain, the dropdown is
        // hidden.
        searchView.historyAdapter.setHistory(searchView.history);

        if (searchView.history.size() == 0) {
            searchView.hideHistoryDropdown();
        }
    }
}
