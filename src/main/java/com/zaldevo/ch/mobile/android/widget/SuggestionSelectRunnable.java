/*
 * Applies a tapped dropdown row: fills the search box, moves the map to the place and restyles the
 * bar. Non-empty input means a fresh search result, which is also stored in the history. Empty
 * input means the row came from history, and its position is read from suggestions.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.LocationInfo;
import com.google.android.gms.maps.model.LatLng;

/**
 * When suggestion is selected
 *
 */
final class SuggestionSelectRunnable implements Runnable {
    private SuggestionClickListener owner;
    private int position;

    SuggestionSelectRunnable(SuggestionClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        owner.view.clearIconMode = false;
        LocationInfo loc = (LocationInfo) owner.view.historyAdapter.getItem(this.position);
        String text = null;
        // A null item leaves text null, so the method does nothing beyond clearing clearIconMode.
        if (loc != null) {
            text = loc.name + " " + loc.address;
        }
        if (text != null && text.length() > 0) {
            // With typed text the item is a new result. Its key is saved to the history only once,
            // as "key;latitude;longitude".
            if (owner.view.searchInput.getText().length() > 0) {
                owner.view.searchInput.setText(text);
                owner.view.searchInput.setSelection(text.length());
                owner.view.mapsFragment.onLocationSelected(loc.position);
                String key = GoogleMapCustomSearchAddressView.toJsonString(loc);
                if (!owner.view.historyItems.contains(key)) {

                    owner.view.historyItems.add(key);
                    owner.view.suggestions.add(loc.position);
                    // Stored in the "key;latitude;longitude" format that HistoryLoadRunnable
                    // splits back into a key and coordinates.
                    owner.view.saveHistoryAsync(key + ";" + loc.position.latitude + ";" + loc.position.longitude, "KEY_SCENARIO_LOCATION_TYPE");
                }
            } else {
                owner.view.searchInput.setText(text);
                owner.view.searchInput.setSelection(text.length());
                // Relies on suggestions being in the same order as the adapter's history rows, as
                // HistoryLoadRunnable fills them.
                owner.view.mapsFragment.onLocationSelected((LatLng) owner.view.suggestions.get(this.position));
            }

            // Once the text is set, the icon switches to clear and the dropdown closes.
            owner.view.searchIcon.setImageResource(R.drawable.ic_action_clear);
            owner.view.dropdown.setVisibility(View.GONE);
            owner.view.searchBar.setBackgroundResource(R.color.white_70percent);
            owner.view.searchBarParent.setBackgroundResource(R.drawable.google_maps_search_edit_text_bg);
        }
    }
}
