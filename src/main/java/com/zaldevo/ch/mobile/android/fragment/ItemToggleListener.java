/*
 * Handles taps in the device filter popup of the history screen. The tapped row is toggled, the
 * device's id is added to or removed from selectedDeviceIds, the history adapter is re-filtered
 * with the current search text, and the devices button label is refreshed.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

/**
 * The Class ItemToggleListener.
 */
final class ItemToggleListener implements AdapterView.OnItemClickListener {

    /** The fragment ItemToggleListener. */
    private HistoryFragment fragment;

    /** The button ItemToggleListener. */
    private Button button;

    /**
     * Constructs a new ItemToggleListener with the specified fragment and button.
     * 
     * @param historyFragment
     *            the fragment.
     * @param btnAllDevices
     *            the button.
     */
    ItemToggleListener(final HistoryFragment historyFragment, final Button btnAllDevices) {
        super();
        this.fragment = historyFragment;
        this.button = btnAllDevices;
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        fragment.devicesFilterDialog.toggleItem(position);
        // The position indexes both the popup rows and fragment.devices, so the rows must be built
        // in the same order as the devices list, as SelectedItemsClickListener does.
        final long deviceId = ((HistoryDeviceEntry) this.fragment.devices.get(position)).deviceId;
        // Membership is flipped directly rather than read from the row. An id present in the
        // collection marks a device whose row is unticked.
        if (fragment.selectedDeviceIds.contains(deviceId)) {
            // The id is boxed to Long so that it is matched against the stored elements by equals.
            fragment.selectedDeviceIds.remove(Long.valueOf(deviceId));
        } else {
            this.fragment.selectedDeviceIds.add(Long.valueOf(deviceId));
        }

        String searchString = null;
        if (fragment.searchView != null) {
            searchString = fragment.searchView.getSearchText();
        }
        this.fragment.historyAdapter.getFilter().filter(fragment.buildFilterJson(searchString), new HistoryFilterCompleteListener(
                fragment));
        fragment.updateDevicesLabel(button);
    }
}
