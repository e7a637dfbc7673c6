package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.mobile.android.widget.PanelState;
import com.zaldevo.ch.mobile.android.widget.PopupItem;
import com.zaldevo.ch.mobile.android.widget.PopupListPanel;

/**
 * Listener for day list button clicks.
 */
final class DayClickListener implements View.OnClickListener
{
	//region Fields
	/**
	 * The energy fragment.
	 */
	private EnergyFragment fragment;
	
	/**
	 * The day picker.
	 */
	private PopupListPanel picker;
	
	/**
	 * The list of available days.
	 */
	private PopupItem[] items;
	//endregion
	
	//region Constructor
	/**
	 * Listener for day list button clicks.
	 * @param fragment The energy fragment.
	 * @param picker The day picker.
	 * @param items The list of available days.
	 */
	DayClickListener(EnergyFragment fragment, PopupListPanel picker, PopupItem[] items)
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
		if (fragment.dateSelection.day == -1)
		{
			// -1 means no day filter, so nothing is marked.
			this.picker.clearChecked();
		} else
		{
			// Converts the one-based stored day back to a list index, so day 15 marks item 14.
			this.picker.setChecked(fragment.dateSelection.day - 1);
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
