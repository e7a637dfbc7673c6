package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

import com.zaldevo.ch.mobile.android.task.DeviceToggleThread;
import com.mellano.ch.api.model.CustomerDevice;

final class MosaicDeviceToggleClickListener implements View.OnClickListener {
	
	private DeviceAdapter fragment;
	
	MosaicDeviceToggleClickListener(DeviceAdapter fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		if (v.isEnabled()) {
			fragment.handler.sendMessage(fragment.handler.obtainMessage(101, View.VISIBLE, 0));
			fragment.handler.sendMessage(fragment.handler.obtainMessage(102, Boolean.FALSE));
			// The view tag must hold the Integer position of the device in the device list; a
			// missing tag throws on unboxing.
			new DeviceToggleThread((CustomerDevice) fragment.devices.get(((Integer) v.getTag()).intValue()), fragment.activity.getApplicationContext(), fragment.panel).start();
		}
	}
};
