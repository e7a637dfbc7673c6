/*
 * Reports per-device instant power summaries together with a single total, plus the inherited
 * success and fault fields. The total is set on its own and is not computed from the list here, so
 * nothing in this class keeps the two consistent.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.DevicePowerSummary;

import java.util.List;

public class EnergyInstantPowerSummaryResponse extends MobileHomeServiceResponse {
	
	private static final long serialVersionUID = 3936041143590282155L;
	
	private List<DevicePowerSummary> deviceInstantPower;
	/**
	 * A primitive double defaults to 0.0, so a fault reply built with the three-argument
	 * constructor reports zero total power.
	 */
	private double totalInstantPower;
	
	public EnergyInstantPowerSummaryResponse(){
		
	}
	
	public EnergyInstantPowerSummaryResponse(boolean success, String faultCode, String faultDescription){
		super(success, faultCode, faultDescription);
	}
	
	public void setTotalInstantPower(double totalInstantPower) {
		this.totalInstantPower = totalInstantPower;
	}
	public double getTotalInstantPower() {
		return totalInstantPower;
	}

	public void setDeviceInstantPower(List<DevicePowerSummary> deviceInstantPower) {
		this.deviceInstantPower = deviceInstantPower;
	}

	public List<DevicePowerSummary> getDeviceInstantPower() {
		return deviceInstantPower;
	}

	@Override
	public String toString() {
		return "EnergyInstantPowerSummaryResponse [deviceInstantPower="
				+ deviceInstantPower + ", totalInstantPower="
				+ totalInstantPower + ", " + super.toString() + "]";
	}
}
