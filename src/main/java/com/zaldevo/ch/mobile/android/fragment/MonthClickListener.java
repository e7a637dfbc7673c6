package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.mobile.android.widget.PanelState;
import com.zaldevo.ch.mobile.android.widget.PopupItem;
import com.zaldevo.ch.mobile.android.widget.PopupListPanel;

/**
 * Listener for month list button clicks.
 */
final class MonthClickListener implements View.OnClickListener
{
	//region Fields
	/**
	 * The energy fragment.
	 */
	private EnergyFragment fragment;
	
	/**
	 * The month picker.
	 */
	private PopupListPanel picker;
	
	/**
	 * The list of available months.
	 */
	private PopupItem[] items;
	//endregion
	
	//region Constructor
	/**
	 * Listener for month list button clicks.
	 * @param fragment The energy fragment.
	 * @param picker The month picker.
	 * @param items The list of available months.
	 */
	MonthClickListener(EnergyFragment fragment, PopupListPanel picker, PopupItem[] items)
	{
		this.fragment = fragment;
		this.picker = picker;
		this.items = items;
	}
	//endregion
	
	@Override
	public final void onClick(View view)
	{
		// Mark the picker's selected item.
		if (fragment.dateSelection.month == -1)
		{
			// -1 means no month filter, so nothing is marked.
			this.picker.clearChecked();
		} else
		{
			// The stored month is already the zero-based list index, so it is used directly.
			this.picker.setChecked(fragment.dateSelection.month);
		}
		
		// Show the picker.
		if (this.items.length > 0 && fragment.rightPanel.getState() == PanelState.OPEN)
		{
			// The picker opens only when it has items and the right panel is open. It is then
			// recorded as the fragment's active filter popup.
			this.picker.showAt(view);
			fragment.activeDatePicker = this.picker;
		}
	}
}
