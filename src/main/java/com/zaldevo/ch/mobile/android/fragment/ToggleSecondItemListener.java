/*
 * Trigger type filter handler that follows the device filter flow, but on the trigger dialog,
 * triggerTypeOptions and excludedTriggerTypes, and ends by updating the trigger button label.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;

final class ToggleSecondItemListener implements OnItemClickListener {
    private Button button;
    private VideoRecordingListFragment viewFragment;

    ToggleSecondItemListener(VideoRecordingListFragment fragment, Button button) {
        viewFragment = fragment;
        this.button = button;

    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Toggled before the check below, so isChecked reads the new state: a checked row removes
        // the trigger type from excludedTriggerTypes, and an unchecked row adds it unless it is
        // already there.
        viewFragment.triggerFilterDialog.toggleItem(position);
        // position must index triggerTypeOptions in the same order as the dialog items. An empty list
        // skips everything.
        if (viewFragment.triggerTypeOptions.size() > 0) {
            if (viewFragment.triggerFilterDialog.getItem(position).isChecked()) {
                viewFragment.excludedTriggerTypes
                        .remove(viewFragment.triggerTypeOptions.get(position));
            } else {
                if (!viewFragment.excludedTriggerTypes.contains(viewFragment.triggerTypeOptions.get(position))) {
                    viewFragment.excludedTriggerTypes.add(viewFragment.triggerTypeOptions.get(position));
                }
            }
            // Rebuilds the query from the current search text, which is null without a search
            // view, and filters the recordings again.
            String s = null;
            if (viewFragment.searchView != null)
                s = viewFragment.searchView.getSearchText();
            viewFragment.recordsAdapter.getFilter().filter(
                    viewFragment.buildSearchQuery(s),
                    new FilterCompleteListener(viewFragment));

            viewFragment.updateTriggerLabel(button);
        }
    }
}
