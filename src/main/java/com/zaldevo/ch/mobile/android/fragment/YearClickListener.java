package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.mobile.android.widget.PanelState;
import com.zaldevo.ch.mobile.android.widget.PopupItem;
import com.zaldevo.ch.mobile.android.widget.PopupListPanel;

/**
 * Listener for year list button clicks.
 */
final class YearClickListener implements View.OnClickListener
{
	//region Fields
	/**
	 * The energy fragment.
	 */
	private EnergyFragment fragment;
	
	/**
	 * The year picker.
	 */
	private PopupListPanel picker;
	
	/**
	 * The list of available years.
	 */
	private PopupItem[] items;
	//endregion
	
	//region Constructor
	/**
	 * Listener for year list button clicks.
	 * @param fragment The energy fragment.
	 * @param picker The year picker.
	 * @param items The list of available years.
	 */
	YearClickListener(EnergyFragment fragment, PopupListPanel picker, PopupItem[] items)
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
		if (fragment.dateSelection.year == -1)
		{
			// -1 means no year filter, so nothing is marked. Otherwise the stored year is mapped
			// back to its position in the year list.
			this.picker.clearChecked();
		} else
		{
			this.picker.setChecked(fragment.dateSelection.indexOfYear(String.valueOf(fragment.dateSelection.year)));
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
