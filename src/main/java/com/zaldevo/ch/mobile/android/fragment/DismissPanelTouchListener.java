package com.zaldevo.ch.mobile.android.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Listener for panel dismissal by user touch.
 */
final class DismissPanelTouchListener implements View.OnTouchListener
{
	//region Fields
	/**
	 * The energy fragment.
	 */
	private EnergyFragment fragment;
	//endregion
	
	//region Constructor
	/**
	 * Listener for panel dismissal by user touch.
	 * @param fragment The energy fragment.
	 */
	DismissPanelTouchListener(EnergyFragment fragment)
	{
		this.fragment = fragment;
	}
	//endregion
	
	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		// Only an open right panel is toggled, so touches here never open it.
		if (fragment.rightPanel.isOpen())
		{
			fragment.rightPanel.toggle(true);
		}
		
		// Returning false lets the touched view still handle the event normally.
		return false;
	}
}
