package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

/**
 * Listener for the date back button click event.
 */
final class EnergyDateBackClickListener implements View.OnClickListener
{
	//region Fields
	/**
	 * The energy fragment.
	 */
	private EnergyFragment fragment;
	//endregion
	
	//region Constructor
	/**
	 * Listener for the date back button click event.
	 * @param fragment The energy fragment.
	 */
	EnergyDateBackClickListener(EnergyFragment fragment)
	{
		this.fragment = fragment;
	}
	//endregion
	
	@Override
	public final void onClick(View view)
	{
		// The clicked view is ignored. Every view wired to this listener steps the same
		// date selection back.
		EnergyFragment.stepBackDateSelection(fragment);
	}
}
