package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

/**
 * Listener for switch toggle click event.
 */
final class ToggleStateClickListener implements View.OnClickListener
{
	//region Fields
	/**
	 * The energy fragment.
	 */
	private EnergyFragment fragment;
	//endregion
	
	//region Constructor
	/**
	 * Listener for switch toggle click event.
	 * @param fragment The energy fragment.
	 */
	ToggleStateClickListener(EnergyFragment fragment)
	{
		// The toggle flag lives on the activity. A click flips it there, then reads it back to
		// update this fragment.
		this.fragment = fragment;
	}
	//endregion
	
	@Override
	public final void onClick(View view)
	{
		// Toggle switch.
		fragment.activity.setFullScreen(!fragment.activity.isFullScreen());
		
		// Update UI.
		fragment.setFullScreen(fragment.activity.isFullScreen(), new EnergyFragmentUpdater(fragment));
	}
}
