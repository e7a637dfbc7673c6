package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * OnItemClick listener for an icon grid. Sets the pressed icon to background of
 * the simple scenario
 * 
 * @param fragment
 *            Fragment that is needed to access its data.
 */
final class GridItemClickListener implements AdapterView.OnItemClickListener {

    /** Fragment that is needed to access its data. */
    private ScenarioNameFragment fragment;

    /**
     * @param fragment
     *            Fragment that is needed to access its data.
     */
    GridItemClickListener(ScenarioNameFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public final void onItemClick(AdapterView parent, View v, int position,
            long id) {
        try {
            // The index is stored on the fragment before the adapter call, so it keeps the new
            // position even if that call throws.
            fragment.selectedIconIndex = position;
            fragment.gridAdapter.setSelectedPosition(position);
        } catch (Exception e) { // Ensure that exception isn't thrown to the UI
                                // main thread.
        }
    }

}
