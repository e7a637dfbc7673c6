/*
 * Lets swiped history rows be removed from the address search dropdown. Rows can be dismissed only
 * while the adapter shows HISTORY. Each removed row is dropped from historyItems and suggestions
 * at the same index, its stored string is removed in the background, and the adapter is refilled
 * from what remains.
 */
package com.zaldevo.ch.mobile.android.widget;

import com.zaldevo.ch.mobile.android.adapter.SearchType;
import com.zaldevo.ch.mobile.android.swipe.DismissCallbacks;
import com.google.android.gms.maps.model.LatLng;

final class HistoryCallbacks implements DismissCallbacks {
    private GoogleMapCustomSearchAddressView view;

    HistoryCallbacks(GoogleMapCustomSearchAddressView view) {
        this.view = view;
    }

    @Override
    public final boolean canDismiss() {
        return view.historyAdapter.getSearchType() == SearchType.HISTORY;
    }

    @Override
    public final void onDismissed(int[] reverseSortedPositions) {
        // Nothing happens while a query is typed, even though the swipe was allowed.
        if (view.searchInput.getText().length() == 0) {
            // Positions come in descending order, so removing a higher index first leaves the
            // lower indices pointing at the right rows.
            for (int position : reverseSortedPositions) {
                // Rebuilds the stored form name;latitude;longitude, e.g. "Home;47.3;8.5", from the
                // parallel lists before they are shortened.
                String historyItem = (String) view.historyItems.get(position) + ";" + ((LatLng) view.suggestions.get(position)).latitude + ";" + ((LatLng) view.suggestions.get(position)).longitude;
                view.historyItems.remove(position);
                view.suggestions.remove(position);
                view.removeHistoryAsync(historyItem, "KEY_SCENARIO_LOCATION_TYPE");
            }

            view.historyAdapter.setItems(GoogleMapCustomSearchAddressView.parseHistoryJson(view.historyItems), SearchType.HISTORY);

            // An emptied history also closes the dropdown.
            if (view.historyItems.size() == 0) {
                view.hideDropdown();
            }
        }
    }
}
