package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.mobile.android.widget.PopupItem;
import com.zaldevo.ch.mobile.android.widget.PopupListPanel;

/**
 * Opens the thermostat panel with the current device checked. The panel is kept on the fragment,
 * which closes it on rotation.
 */
final class WidgetClickListener implements View.OnClickListener
{
	private ThermostatFragment fragment;
	private PopupListPanel picker;
	private PopupItem[] items;

	WidgetClickListener(ThermostatFragment fragment, PopupListPanel picker, PopupItem[] items)
	{
		this.fragment = fragment;
		this.picker = picker;
		this.items = items;
	}

	@Override
	public final void onClick(View view)
	{
		// An empty list has nothing to pick from.
		if (items.length > 0)
		{
			fragment.popupList = picker;
			picker.setChecked(ThermostatFragment.indexOfDevice(fragment.deviceId));
			picker.showAt(view);
		}
	}
}
