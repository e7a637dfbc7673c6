/*
 * Applies the push-history-only checkbox to the history list. The state is stored in
 * pushHistoryOnlyFilter, and ticking this box clears the push-history box, so the two are never
 * both ticked. The adapter is then re-filtered with the current search text.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.widget.CompoundButton;

/**
 * The Class PushHistoryOnlyCheckListener.
 */
final class PushHistoryOnlyCheckListener implements CompoundButton.OnCheckedChangeListener{

    /** The fragment PushHistoryOnlyCheckListener. */
    private HistoryFragment fragment;

    /**
     * Constructs a new PushHistoryOnlyCheckListener with the specified fragment.
     * 
     * @param historyFragment the specified fragment.
     */
    PushHistoryOnlyCheckListener(final HistoryFragment historyFragment) {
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
        // While updatingCheckboxes is true, the change is ignored and no filter runs.
        if (!fragment.updatingCheckboxes) {
            fragment.pushHistoryOnlyFilter = isChecked;
            if (isChecked) {
                // If the other box was ticked, setChecked(false) calls PushHistoryCheckListener at
                // once, which stores false and runs its own filter. pushHistoryOnlyFilter is set
                // first, so both filters see the same state.
                fragment.pushHistoryCheckBox.setChecked(false);
            }
            String searchString = null;
            if (fragment.searchView != null) {
                searchString = fragment.searchView.getSearchText();
            }
            fragment.historyAdapter.getFilter().filter(fragment.buildFilterJson(searchString), new HistoryFilterCompleteListener(
                    fragment));
        }
    }
}
