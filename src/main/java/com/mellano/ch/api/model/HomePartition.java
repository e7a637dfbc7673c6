/*
 * Partition of a home that adds a device list and a subscriber gateway id to what BasePartition
 * holds; toString appends the base class's text.
 */
package com.mellano.ch.api.model;

import java.util.List;

public class HomePartition extends BasePartition {

	private static final long serialVersionUID = 1L;

	private List<HomeDevice> devices;

	private Id subscriberGatewayId;

	public HomePartition() {
		super();
	}

	/**
	 * Keeps the given list itself rather than a copy.
	 */
	public HomePartition(List<HomeDevice> devices, Id subscriberGatewayId) {
		super();
		this.devices = devices;
		this.subscriberGatewayId = subscriberGatewayId;
	}

	public List<HomeDevice> getDevices() {
		return devices;
	}

	public void setDevices(List<HomeDevice> devices) {
		this.devices = devices;
	}

	public Id getSubscriberGatewayId() {
		return subscriberGatewayId;
	}

	public void setSubscriberGatewayId(Id subscriberGatewayId) {
		this.subscriberGatewayId = subscriberGatewayId;
	}

	@Override
	public String toString() {
		return "HomePartition [devices=" + devices + ", subscriberGatewayId=" + subscriberGatewayId + ", "
				+ super.toString() + "]";
	}

}
