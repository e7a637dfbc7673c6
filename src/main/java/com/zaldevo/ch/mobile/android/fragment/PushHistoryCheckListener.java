/*
 * Applies the push-history checkbox to the history list. The state is stored in pushHistoryFilter,
 * and ticking this box clears the push-history-only box, so the two are never both ticked. The
 * adapter is then re-filtered with the current search text.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.widget.CompoundButton;

/**
 * The Class PushHistoryCheckListener.
 */
final class PushHistoryCheckListener implements CompoundButton.OnCheckedChangeListener{

    /** The fragment PushHistoryCheckListener. */
    private HistoryFragment fragment;

    /**
     * Constructs a new PushHistoryCheckListener with the specified fragment.
     * 
     * @param historyFragment the specified fragment.
     */
    PushHistoryCheckListener(final HistoryFragment historyFragment) {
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
            fragment.pushHistoryFilter = isChecked;
            if (isChecked) {
                // If the other box was ticked, setChecked(false) calls
                // PushHistoryOnlyCheckListener at once, which stores false and starts its own
                // filter. pushHistoryFilter is already set above, so both filters use the same
                // state.
                fragment.pushHistoryOnlyCheckBox.setChecked(false);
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
