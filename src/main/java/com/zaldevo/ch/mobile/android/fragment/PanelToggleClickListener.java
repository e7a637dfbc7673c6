package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

/**
 * Listener for switch panel toggle click event.
 */
final class PanelToggleClickListener implements View.OnClickListener
{
	//region Fields
	/**
	 * The energy fragment.
	 */
	private EnergyFragment fragment;
	//endregion
	
	//region Constructor
	/**
	 * Listener for switch panel toggle click event.
	 * @param fragment The energy fragment.
	 */
	PanelToggleClickListener(EnergyFragment fragment)
	{
		this.fragment = fragment;
	}
	//endregion
	
	@Override
	public final void onClick(View view)
	{
		// Toggle panel width.
		if (fragment.listWidthMode == 1)
		{
			// Width mode 1 toggles the list width. Any other mode hides the device list layer
			// instead.
			fragment.toggleListWidth();
		} else
		{
			fragment.deviceListLayer.setVisibility(View.GONE);
		}
	}
}
