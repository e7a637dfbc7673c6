/*
 * Period panel item handler: it stores the chosen row as periodIndex, filters the recordings again
 * with the current search text, updates the period button label and closes the panel.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;

import com.zaldevo.ch.mobile.android.widget.PopupListPanel;

final class SpinnerItemListener implements OnItemClickListener {
    private Button button;
    private PopupListPanel panel;
    private VideoRecordingListFragment viewFragment;

    SpinnerItemListener(VideoRecordingListFragment fragment, Button button,
                                 PopupListPanel panel) {
        viewFragment = fragment;
        this.button = button;
        this.panel = panel;

    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Set before buildSearchQuery runs, so the query already carries the new period; the
        // search text is null when there is no search view.
        viewFragment.periodIndex = position;
        String s = null;
        if (viewFragment.searchView != null)
            s = viewFragment.searchView.getSearchText();
        viewFragment.recordsAdapter.getFilter().filter(
                viewFragment.buildSearchQuery(s),
                new FilterCompleteListener(viewFragment));
        viewFragment.updatePeriodLabel(button);
        panel.dismiss();
    }
}
