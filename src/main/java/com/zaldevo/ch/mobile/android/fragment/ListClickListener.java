package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.mobile.android.adapter.TextArrayAdapter;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;

/**
 * Opens a popup list from the clicked view and hides the soft keyboard.
 */
final class ListClickListener implements View.OnClickListener {
    private GatewaySettingsFragment fragment;
    private PopupMenu listWidget;

    ListClickListener(GatewaySettingsFragment boxFragment, PopupMenu listWidget) {
        this.fragment = boxFragment;
        this.listWidget = listWidget;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        TextArrayAdapter adapter = this.listWidget.getAdapter();
        int adapterCount = adapter != null ? adapter.getCount() : 0;
        // Only open the popup when it has entries to show
        if (adapterCount > 0) {
            int selectedIndex = this.listWidget.getSelectedIndex();
            // The current selection is reapplied before showing, so the popup opens on the chosen
            // item.
            this.listWidget.setSelectedIndex(selectedIndex);
            this.listWidget.show(v);
        }
        // The keyboard is hidden even when the popup stays closed.
        this.fragment.activity.hideSoftKeyboard();
    }
}
