package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;

import com.zaldevo.ch.mobile.android.widget.PopupListPanel;

final class SpinnerItemListener implements OnItemClickListener {
    private Button button;
    private PopupListPanel spinnerAdapter;
    private VideoRecordingListFragment viewFragment;

    SpinnerItemListener(VideoRecordingListFragment videorecordinglistfragment, Button button1,
                                 PopupListPanel spinneradapter) {
        viewFragment = videorecordinglistfragment;
        button = button1;
        spinnerAdapter = spinneradapter;

    }

    @Override
    public final void onItemClick(AdapterView adapterview, View arg1, int position, long arg3) {
        // periodIndex is stored before the filter runs and the label updates, so both read the new
        // period.
        viewFragment.periodIndex = position;
        String s = null;
        // The query text stays null when there is no search view.
        if (viewFragment.searchView != null)
            s = viewFragment.searchView.getSearchText();
        viewFragment.recordsAdapter.getFilter().filter(
                viewFragment.buildSearchQuery(s),
                new FilterCompleteListener(viewFragment));
        viewFragment.updatePeriodLabel(button);
        // The panel is closed only after the filter and label are updated.
        spinnerAdapter.dismiss();
    }
}
