/*
 * Adds a submitted search query to the search view's history when an enter or done action arrives
 * and searching is enabled.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * An action listener for handling key presses on a search input
 */
final class SearchActionListener implements TextView.OnEditorActionListener {
    private CustomSearchView searchView;
    private String historyType;


    SearchActionListener(CustomSearchView searchView, String historyType) {
        this.searchView = searchView;
        this.historyType = historyType;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The done action, IME_NULL, or a key event with the enter key code all count as enter;
        // event can be null, so it is checked before reading its key code.
        boolean enterPressed = ((actionId == EditorInfo.IME_ACTION_DONE) ||
                (actionId == EditorInfo.IME_NULL) ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER));
        if (enterPressed && searchView.searchEnabled) {
            // Store the query
            String queryText = v.getText().toString();
            if (queryText != null && queryText.length() > 0) {
                searchView.saveHistoryAsync(queryText, historyType);
                // The query is saved asynchronously every time, but the in-memory list skips
                // duplicates: submitting "cat" twice leaves one entry.
                if (!searchView.history.contains(queryText)) {
                    searchView.history.add(queryText);
                }
                searchView.historyAdapter.setHistory(searchView.history);
            }
        }

        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
