/*
 * Orders DeviceGroup objects with the builder's device sorter, applied to each group's
 * representative or, when none is set, its parent; ties fall back to comparing the parents' names.
 * Every argument must be a DeviceGroup or the cast throws.
 */
package com.zaldevo.ch.mobile.android.adapter;

import com.mellano.ch.api.model.CustomerDevice;

import java.util.Comparator;

final class DeviceGroupComparator 
	implements Comparator<Object> {

	private DeviceListBuilder builder;
	
	/**
	 * Constructor.
	 */
	DeviceGroupComparator(DeviceListBuilder builder) {
		this.builder = builder;
	}
	
	@Override
	public final int compare(Object lhs, Object rhs) {
		
		DeviceGroup groupA = (DeviceGroup) lhs;
		DeviceGroup groupB = (DeviceGroup) rhs;
		
		CustomerDevice deviceA = groupA.representative != null
				? groupA.representative : groupA.parent;
		CustomerDevice deviceB = groupB.representative != null
				? groupB.representative : groupB.parent;

		int c = builder.sorter.compareDevices(deviceA, deviceB);
		
		if (c == 0) {
			c = builder.nameComparator.compareByName(groupA.parent, groupB.parent);
		}
		
		return c;
	}
}
