package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.mobile.android.adapter.TextArrayAdapter;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;

/**
 * Shows the items from the units auto-completion spinner when selecting the edit text.
 * The items contain "meters" and "kilometers".
 */
final class UnitSpinnerClickListener implements View.OnClickListener {
	/**
	 * Popup menu for the units.
	 */
	private PopupMenu unitSpinner;

	/**
	 * Constructor storing the units list.
	 *
	 * @param spinner The popup menu used for units selection
	 */
	UnitSpinnerClickListener(PopupMenu spinner) {
		this.unitSpinner = spinner;
	}

	@Override
	public final void onClick(View v) {
		TextArrayAdapter adapter = this.unitSpinner.getAdapter();
		int count = (adapter != null) ? adapter.getCount() : 0;
		// The menu opens only when the adapter exists and has items.
		if (count > 0) {
			// Re-applies the current selection so the highlighted item matches it when the menu
			// opens.
			unitSpinner.setSelectedIndex(this.unitSpinner.getSelectedIndex());
			unitSpinner.show(v);
		}
	}
}
