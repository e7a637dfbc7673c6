/*
 * Click handler for the period button: it matches the button text and the checked row to the
 * fragment's periodIndex, then shows the period panel at the clicked view while the right panel is
 * open.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.zaldevo.ch.mobile.android.widget.PanelState;
import com.zaldevo.ch.mobile.android.widget.PopupListPanel;

final class SelectionClickListener implements OnClickListener {
    private Button button;
    private String options[];
    private PopupListPanel panel;
    private VideoRecordingListFragment viewFragment;

    SelectionClickListener(VideoRecordingListFragment fragment, Button button, String options[],
                                    PopupListPanel panel) {
        viewFragment = fragment;
        this.button = button;
        this.options = options;
        this.panel = panel;

    }

    @Override
    public final void onClick(View view) {
        // periodIndex -1 means no period is chosen: the last option is checked, e.g. index 3 of
        // four, and the button text is left unchanged.
        if (viewFragment.periodIndex != -1) {
            button.setText(options[viewFragment.periodIndex]);
            panel.setChecked(viewFragment.periodIndex);
        } else {
            panel.setChecked(options.length - 1);
        }
        if (viewFragment.rightPanel.getState() == PanelState.OPEN)
            panel.showAt(view);
    }
}
