/*
 * Makes Done, IME_NULL or an Enter key in the search field pick the first history entry by
 * simulating a click on row 0.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Search editor action listener when DONE key is clicked
 *
 */
final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private GoogleMapCustomSearchAddressView searchView;

    SearchEditorActionListener(GoogleMapCustomSearchAddressView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // keyEvent is null for plain IME actions, hence the check before reading its key code.
        if (i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_NULL
                || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (searchView.historyAdapter != null && searchView.historyAdapter.getCount() > 0) {
                searchView.historyList.performItemClick(searchView.historyList, 0, searchView.historyList.getItemIdAtPosition(0));
            }
            // Both paths return false, which leaves the editor's default action handling in place.
            return false;
        }
        return false;
    }
}
