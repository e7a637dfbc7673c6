package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.zaldevo.ch.mobile.android.widget.PopupListPanel;

/**
 * The Class ChoiceItemClickListener.
 */
final class ChoiceItemClickListener implements AdapterView.OnItemClickListener {

    /** The fragment ChoiceItemClickListener. */
    private HistoryFragment fragment;

    /** The button ChoiceItemClickListener. */
    private Button button;

    /** The allDevicesDialog ChoiceItemClickListener. */
    private PopupListPanel allDevicesDialog;

    /**
     * Constructs a new ChoiceItemClickListener with the specified fragment.
     * 
     * @param historyFragment
     *            the specified fragment.
     * @param timeRangeButton
     *            the specified button.
     * @param panelAllDevices
     *            the specified allDevicesDialog.
     */
    ChoiceItemClickListener(final HistoryFragment historyFragment, final Button timeRangeButton, final PopupListPanel panelAllDevices) {
        super();
        this.fragment = historyFragment;
        this.button = timeRangeButton;
        this.allDevicesDialog = panelAllDevices;
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The clicked position becomes the period index. ApplyButtonClickListener uses it to index
        // its labels, so the list positions must match that array.
        fragment.periodIndex = position;
        String searchString = null;
        if (fragment.searchView != null) {
            searchString = fragment.searchView.getSearchText();
        }
        // The history is filtered again with the new period and the current search text before the
        // button text is updated and the popup closes.
        fragment.historyAdapter.getFilter().filter(fragment.buildFilterJson(searchString), new HistoryFilterCompleteListener(
                fragment));
        fragment.updatePeriodLabel(button);
        allDevicesDialog.dismiss();
    }
}
