/*
 * When its view is clicked, toggles the bypass state of the device given at construction through
 * the owning DeviceAdapter's panel.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

import com.mellano.ch.api.model.CustomerDevice;

final class MosaicDeviceBypassClickListener implements View.OnClickListener
{
	private DeviceAdapter	host;
	private CustomerDevice	device;

	MosaicDeviceBypassClickListener(DeviceAdapter deviceAdapter, CustomerDevice device)
	{
		host = deviceAdapter;
		this.device = device;
	}

	public final void onClick(View v)
	{
		host.panel.toggleBypass(device);
	}
}
