/*
 * Rebuilds the adapter's device list so each parent device is followed by its members. It indexes
 * every parent found in sourceList, buckets the currently listed devices into groups, orders the
 * groups with DeviceGroupComparator, then flattens them back into owner.devices while recounting
 * attentionCount and bypassedDevices. sorter and nameComparator are shared with
 * DeviceGroupComparator, which reads them through the builder.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.support.v4.util.LongSparseArray;

import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.CustomerDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class DeviceListBuilder {

	private DeviceListFragmentAdapter owner;
	DeviceComparator sorter;
	DeviceNameComparator nameComparator;
	private DeviceGroupComparator groupComparator;
	
	/**
	 * Constructor.
	 */
	DeviceListBuilder(DeviceListFragmentAdapter owner) {
		this.owner = owner;
		this.sorter = new DeviceComparator(owner);
		this.nameComparator = new DeviceNameComparator();
		this.groupComparator = new DeviceGroupComparator(this);
	}
	
	public final void rebuild() {

		final List<DeviceGroup> groups = new ArrayList<DeviceGroup>();
		final LongSparseArray<DeviceGroup> index
				= new LongSparseArray<DeviceGroup>();

		for (CustomerDevice d : (List<CustomerDevice>) owner.sourceList) {
			if (d.getChildren() != null && !d.getChildren().isEmpty()) {
				DeviceGroup group = new DeviceGroup(d);
				// Here expanded serves as an "already added" flag: it stays false until the
				// group's parent or first member turns up in owner.devices, so each group enters
				// the groups list once.
				group.expanded = false;
				index.put(d.getDeviceId().getLongId(), group);
			}
		}

		for (CustomerDevice d : (List<CustomerDevice>) owner.devices) {
			// Groups
			if (d.getChildren() != null && !d.getChildren().isEmpty()) {
				DeviceGroup group
						= index.get(d.getDeviceId().getLongId());
				if (!group.expanded) {
					groups.add(group);
					group.expanded = true;
				}
			}
			// Members
			else if (d.getParentId() != null) {
				DeviceGroup group
						= index.get(d.getParentId().getLongId());
				if (group.children == null) {
					group.children = new ArrayList<CustomerDevice>();
				}
				group.children.add(d);
				if (!group.expanded) {
					groups.add(group);
					group.expanded = true;
				}
			}
			// Orphan
			else {
				groups.add(new DeviceGroup(d));
			}
		}

		for (DeviceGroup g : groups) {
			if (g.children != null) {
				// The first device in sort order represents the group.
				List<CustomerDevice> sorted = new ArrayList<CustomerDevice>(g.children);
				// The parent is sorted together with its children, so for parent P with children A
				// and B, whichever of P, A and B the sorter ranks first becomes the
				// representative.
				sorted.add(g.parent);
				Collections.sort(sorted, sorter);
				g.representative = sorted.get(0);
				// Children gets alphabetical sort in group.
				Collections.sort(g.children, nameComparator);
			}
		}
		
		Collections.sort(groups, groupComparator);

		owner.attentionCount = 0;
		owner.bypassedDevices.clear();
		final List<CustomerDevice> devices = new ArrayList<CustomerDevice>();
		for (DeviceGroup g : groups) {
			boolean shouldExpand = DeviceListFragmentAdapter.needsAttention(owner, g.parent);
			devices.add(g.parent);
			if (g.children != null) {
				for (CustomerDevice d : g.children) {
					if (shouldExpand || DeviceListFragmentAdapter.needsAttention(owner, d)) {
						shouldExpand = true;
					}
					devices.add(d);
					if (UiUtils.isOrphanActiveDevice(d)) {
						owner.bypassedDevices.add(g.parent.getDeviceId()
								.getLongId());
					}
				}
			}
			if (shouldExpand) {
				// attentionCount ends as the flat list size after the last group in which the
				// parent or any child needs attention; for example, with groups of 3 and 2 rows
				// where only the first needs attention, it is 3.
				owner.attentionCount = devices.size();
			}
		}
		owner.devices = devices;
	}
}
