/*
 * Holds one parent device, its member devices and the device that ranks the group; expanded marks
 * whether DeviceListBuilder has already added the group.
 */
package com.zaldevo.ch.mobile.android.adapter;

import com.mellano.ch.api.model.CustomerDevice;

import java.util.List;

final class DeviceGroup {

	public CustomerDevice parent;
	public CustomerDevice representative = null;
	public List<CustomerDevice> children = null;
	public boolean expanded = true;
	
	/**
	 * Constructor.
	 */
	public DeviceGroup(CustomerDevice parent) {
		this.parent = parent;
	}
}
