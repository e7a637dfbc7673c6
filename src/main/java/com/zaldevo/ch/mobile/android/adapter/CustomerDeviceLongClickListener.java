/*
 * Consumes a long click on a device row only when DeviceListFragmentAdapter.isBypassAllowed
 * rejects the device; for an allowed device it returns false, so the long click goes on to other
 * handling.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

import com.mellano.ch.api.model.CustomerDevice;

final class CustomerDeviceLongClickListener 
	implements View.OnLongClickListener {

	private CustomerDevice device;
	private DeviceListFragmentAdapter owner; 
		
	/**
	 * Constructor.
	 */
	CustomerDeviceLongClickListener(DeviceListFragmentAdapter owner, CustomerDevice device) {
		this.owner = owner;
		this.device = device;
	}
	
	@Override
	public final boolean onLongClick(View v) {
		return !DeviceListFragmentAdapter.isBypassAllowed(device);
	}

}
