package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

/**
 * Listener to reset the filter selection.
 */
final class ClearSelectionClickListener implements View.OnClickListener
{
	//region Fields
	/**
	 * The energy fragment.
	 */
	private EnergyFragment fragment;
	//endregion
	
	//region Constructor
	/**
	 * Listener to reset the filter selection.
	 * @param fragment The energy fragment.
	 */
	ClearSelectionClickListener(EnergyFragment fragment)
	{
		this.fragment = fragment;
	}
	//endregion
	
	@Override
	public final void onClick(View view)
	{
		// Clear all filters.
		EnergyFragment.clearDateSelection(fragment);
		// -1 at each date level means no filter at that level. The buttons show the shared all
		// label to match.
		fragment.dateSelection.year = -1;
		fragment.dateSelection.month = -1;
		fragment.dateSelection.day = -1;
		fragment.yearButton.setText(fragment.allLabel);
		fragment.monthButton.setText(fragment.allLabel);
		fragment.dayButton.setText(fragment.allLabel);
		// Cached measurements are dropped, so the next load cannot reuse entries from the old
		// selection.
		EnergyFragment.measurementCache.evictAll();
	}
}
