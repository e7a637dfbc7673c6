/*
 * On a click of an enabled view, sends two messages to the adapter's handler and then starts a
 * DeviceToggleThread for the device at the index stored in the view's tag.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

import com.zaldevo.ch.mobile.android.task.DeviceToggleThread;
import com.mellano.ch.api.model.CustomerDevice;

final class MosaicDeviceToggleClickListener implements View.OnClickListener {
	
	private DeviceAdapter adapter;
	
	MosaicDeviceToggleClickListener(DeviceAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View v) {
		if (v.isEnabled()) {
			adapter.handler.sendMessage(adapter.handler.obtainMessage(101, View.VISIBLE, 0));
			adapter.handler.sendMessage(adapter.handler.obtainMessage(102, Boolean.FALSE));
			// The tag must be an Integer index into devices.
			new DeviceToggleThread((CustomerDevice) adapter.devices.get(((Integer) v.getTag()).intValue()), adapter.activity.getApplicationContext(), adapter.panel).start();
		}
	}
};
