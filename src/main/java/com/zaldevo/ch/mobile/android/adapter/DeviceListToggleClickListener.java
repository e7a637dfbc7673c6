/*
 * Click handler that sends two handler messages and then toggles the device at the clicked row on
 * a separate DeviceToggleThread.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

import com.zaldevo.ch.mobile.android.task.DeviceToggleThread;
import com.mellano.ch.api.model.CustomerDevice;

final class DeviceListToggleClickListener implements View.OnClickListener {
	private DeviceListFragmentAdapter owner;

	DeviceListToggleClickListener(DeviceListFragmentAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		// Disabled views do nothing; an enabled click sends 101 with arg1 0 and then 102 with
		// false before the toggle starts.
		if (view.isEnabled()) {
			owner.handler.sendMessage(this.owner.handler.obtainMessage(101, 0,
					0));
			owner.handler.sendMessage(this.owner.handler.obtainMessage(102,
					Boolean.valueOf(false)));

			// The view's tag must be an Integer position into owner.devices.
			int position = ((Integer) view.getTag()).intValue();
			CustomerDevice customerDevice = (CustomerDevice) owner.devices
					.get(position);
			new DeviceToggleThread(customerDevice,
					owner.activity.getApplicationContext(), owner.fragment)
					.start();
		}
	}
}
