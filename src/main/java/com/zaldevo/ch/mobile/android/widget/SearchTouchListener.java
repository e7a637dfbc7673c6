/*
 * Reopens the suggestion dropdown when a finger lifts off the search view while the dropdown is
 * hidden.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.view.MotionEvent;
import android.view.View;

final class SearchTouchListener implements View.OnTouchListener {
    private GoogleMapCustomSearchAddressView view;

    SearchTouchListener(GoogleMapCustomSearchAddressView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns false in both cases, so the view still handles the touch itself.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && !this.view.isDropdownVisible()) {
            this.view.refreshDropdown();
            return false;
        }
        return false;
    }
}
