/*
 * Keeps the history dropdown of a search view in step with what is typed and forwards each text
 * change to the view's current fragment. Only onTextChanged acts; the before and after callbacks
 * are empty.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * A text change watcher for a search input
 */
final class CustomSearchTextWatcher implements TextWatcher {
    private CustomSearchView searchView;

    CustomSearchTextWatcher(CustomSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Navigation stays on unless the input is empty and the history adapter has at least one
        // entry. That is the one case where the dropdown is shown, e.g. clearing the field with
        // three saved queries shows the list and disables navigation.
        boolean enableNavigation = true;

        if (s.length() > 0) {
            searchView.historyDropdown.setVisibility(View.GONE);
        } else {
            if (searchView.historyAdapter.getCount() > 0) {
                searchView.historyDropdown.setVisibility(View.VISIBLE);
                enableNavigation = false;
            }
        }

        searchView.currentFragment.onSearchTextChanged(s);

        searchView.currentFragment.setNavigationEnabled(enableNavigation);
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
