/*
 * On a click in the suggestion list, schedules SuggestionSelectRunnable with the clicked position
 * 500 ms later. Meanwhile it clears focus and hides the soft keyboard for the search input.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

final class SuggestionClickListener implements AdapterView.OnItemClickListener {
    final GoogleMapCustomSearchAddressView view;

    SuggestionClickListener(GoogleMapCustomSearchAddressView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(AdapterView parent, View clickedView, int position, long id) {
        this.view.postDelayed(new SuggestionSelectRunnable(this, position), 500L);
        this.view.clearFocus();
        ((InputMethodManager) this.view.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.view.searchInput.getWindowToken(), 0);
    }
}
