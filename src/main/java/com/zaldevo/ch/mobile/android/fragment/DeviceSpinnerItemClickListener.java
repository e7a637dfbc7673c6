package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.widget.PopupListPanel;
import com.mellano.ch.api.model.CustomerDevice;

/**
 * A thermostat picked in the device panel becomes the current device and the stored selection,
 * and the screen is rendered for it.
 */
final class DeviceSpinnerItemClickListener implements AdapterView.OnItemClickListener
{
	private ThermostatFragment fragment;
	private Button button;
	private PopupListPanel picker;

	DeviceSpinnerItemClickListener(ThermostatFragment fragment, Button button, PopupListPanel picker)
	{
		this.fragment = fragment;
		this.button = button;
		this.picker = picker;
	}

	@Override
	public final void onItemClick(AdapterView adapter, View view, int selectedIdx, long id)
	{
		// Item ids are list positions, as setupDeviceMenu builds them.
		CustomerDevice device = (CustomerDevice) ThermostatFragment.devices.get(selectedIdx);
		synchronized (fragment.deviceLock)
		{
			fragment.currentDevice = device;
			fragment.deviceId = device.getDeviceId().getLongId();
		}
		PreferenceStore.saveSelectedThermostat(fragment.activity, fragment.deviceId);
		button.setText(device.getName());
		fragment.uiHandler.sendEmptyMessage(device.getAttributes() != null && device.getAttributes().size() > 0 ? 1 : 2);
		picker.dismiss();
	}
}
