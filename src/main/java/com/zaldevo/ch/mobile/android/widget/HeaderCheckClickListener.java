/*
 * Handles taps on a PopupListPanel header: toggles the tri-state box, sets every item checked only
 * when the new state is 1 and unchecked otherwise, refreshes the list only if an item changed,
 * then reports the result with the panel's title resource id.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.view.View;

final class HeaderCheckClickListener implements View.OnClickListener {
    private PopupListPanel popup;
    private TriStateCheckBox headerCheckbox;

    HeaderCheckClickListener(PopupListPanel popup, TriStateCheckBox headerCheckbox) {
        this.popup = popup;
        this.headerCheckbox = headerCheckbox;
    }

    @Override
    public final void onClick(final View v) {
        headerCheckbox.toggle();

        boolean checked = headerCheckbox.getState() == 1;
        boolean isChanged = false;
        for (PopupItem item : popup.adapter.items) {
            if (item.isChecked() != checked) {
                item.setChecked(checked);
                isChanged = true;
            }
        }

        if (isChanged) {
            popup.adapter.notifyDataSetChanged();
        }

        popup.callback.onHeaderCheckChanged(checked, popup.titleResId);
    }
}
