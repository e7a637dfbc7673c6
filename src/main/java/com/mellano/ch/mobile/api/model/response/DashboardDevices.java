/*
 * Specialises BaseDashboardDevices for CustomerDevice entries, keeping them in the inherited
 * devices field. Each read of the list first calls the parent's sortDevices.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.mobile.api.model.DashboardDevicePriority;

import java.util.ArrayList;
import java.util.List;

public class DashboardDevices extends BaseDashboardDevices <CustomerDevice>{

	private static final long serialVersionUID = -4757027487642671443L;
	
	public DashboardDevices() {
	}
	
	/**
	 * This constructor starts with an empty list so devices can be added straight away, while the
	 * no-argument constructor leaves the list unset.
	 */
	public DashboardDevices(DashboardDevicePriority dashboardPriority) {
		super(dashboardPriority);
		this.setDevices(new ArrayList<CustomerDevice>());
	}


	@Override
	public List<CustomerDevice> getDevices() {
		// sortDevices runs on every read, toString included, before the field is returned.
		super.sortDevices();
		return this.devices;
	}
	
	@Override
	public void setDevices(List<CustomerDevice> devices) {
		this.devices = devices;
	}
	
	
	@Override
	public String toString() {
		return "DashboardDevices [devices=" + getDevices() + ", dashboardPriority =" + getDashboardPriority()+ "]";
	}
}
