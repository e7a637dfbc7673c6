package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.Button;

import com.zaldevo.ch.mobile.android.widget.PanelState;
import com.zaldevo.ch.mobile.android.widget.PopupListPanel;

/**
 * The Class ApplyButtonClickListener.
 */
final class ApplyButtonClickListener implements View.OnClickListener {

    /** The fragment ApplyButtonClickListener. */
    private HistoryFragment fragment;

    /** The labels ApplyButtonClickListener. */
    private String[] labels;

    /** The button ApplyButtonClickListener. */
    private Button button;

    /** The allDevicesDialog ApplyButtonClickListener. */
    private PopupListPanel allDevicesDialog;

    /**
     * Constructs a new ApplyButtonClickListener with the specified labels.
     * 
     * @param historyFragment
     *            the fragment.
     * @param timeRangeButton
     *            the button.
     * @param timeFilters
     *            the labels.
     * @param panelAllDevices
     *            the allDevicesDialog.
     */
    ApplyButtonClickListener(final HistoryFragment historyFragment, final Button timeRangeButton, final String[] timeFilters,
            final PopupListPanel panelAllDevices) {
        super();
        this.fragment = historyFragment;
        this.button = timeRangeButton;
        this.labels = timeFilters;
        this.allDevicesDialog = panelAllDevices;
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(final View view) {
        // -1 means no period has been chosen: the button text is left as it is and the last label
        // is checked. Example: with 4 labels, item 3 is checked.
        if (fragment.periodIndex != -1) {
            button.setText(labels[fragment.periodIndex]);
            allDevicesDialog.setChecked(fragment.periodIndex);
        } else {
            allDevicesDialog.setChecked(labels.length - 1);
        }
        // The popup opens only while the filter panel is expanded; the checked item is updated
        // either way.
        if (fragment.filterPanel.getState() == PanelState.OPEN)
        {
            allDevicesDialog.showAt(view);
        }
    }
}
