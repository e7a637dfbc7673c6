package com.zaldevo.ch.mobile.android.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;

/**
 * A click listener for a history suggestion
 */
final class CustomSearchSuggestionClickListener implements AdapterView.OnItemClickListener {
    private CustomSearchView searchView;

    CustomSearchSuggestionClickListener(CustomSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Get the suggested text from the view
        String suggestion = ((TextView) view.findViewById(R.id.text)).getText().toString();

        // Update the search input
        if (suggestion.length() > 0) {
            // An empty suggestion leaves the input untouched.
            searchView.searchInput.setText(suggestion);
            // The cursor is placed after the inserted text, e.g. at 5 for a 5-character
            // suggestion.
            searchView.searchInput.setSelection(suggestion.length());
        }
    }
}
