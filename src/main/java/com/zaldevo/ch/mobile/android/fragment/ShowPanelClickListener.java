package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.mobile.android.widget.PanelState;

/**
 * Listener for panel show / hide clicks.
 */
final class ShowPanelClickListener implements View.OnClickListener
{
	//region Fields
	/**
	 * The energy fragment.
	 */
	private EnergyFragment fragment;
	//endregion
	
	//region Constructor
	/**
	 * Listener for panel show / hide clicks.
	 * @param fragment The energy fragment.
	 */
	ShowPanelClickListener(EnergyFragment fragment)
	{
		this.fragment = fragment;
	}
	//endregion
	
	@Override
	public final void onClick(View view)
	{
		// Toggle right panel visibility.
		if (fragment.rightPanel.getState() == PanelState.OPEN)
		{
			// While the panel is open, the device list layer is shown and raised above its
			// siblings before the toggle. When the panel is not open, only the toggle runs.
			fragment.deviceListLayer.setVisibility(View.VISIBLE);
			fragment.deviceListLayer.bringToFront();
		}
		
		fragment.rightPanel.toggle(false);
	}
}
