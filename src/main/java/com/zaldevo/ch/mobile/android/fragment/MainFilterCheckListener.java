/*
 * Applies the emergency-only checkbox to the history list. The new checked state is stored in
 * emergencyOnly, and the adapter is re-filtered with the current search text.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.widget.CompoundButton;

/**
 * The Class MainFilterCheckListener.
 */
final class MainFilterCheckListener implements CompoundButton.OnCheckedChangeListener{

    /** The fragment MainFilterCheckListener. */
    private HistoryFragment fragment;

    /**
     * Constructs a new MainFilterCheckListener with the specified fragment.
     * 
     * @param historyFragment the specified fragment.
     */
    MainFilterCheckListener(final HistoryFragment historyFragment) {
        super();
        this.fragment = historyFragment;
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.widget.CompoundButton.OnCheckedChangeListener#onCheckedChanged(android.widget.CompoundButton, boolean)
     */
    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // While updatingCheckboxes is true, a check change is ignored: emergencyOnly keeps its
        // value and no filter runs.
        if (!fragment.updatingCheckboxes) {
            fragment.emergencyOnly = isChecked;
            String searchString = null;
            if (fragment.searchView != null) {
                searchString = fragment.searchView.getSearchText();
            }
            // Filter.filter performs the filtering on a worker thread and then calls
            // HistoryFilterCompleteListener on the UI thread.
            fragment.historyAdapter.getFilter().filter(fragment.buildFilterJson(searchString), new HistoryFilterCompleteListener(
                    fragment));
        }
    }
}
