/*
 * Returns a list of CustomerDevice entries with the inherited success and fault fields. Its
 * constructors build an empty success reply, a status with fault details, or a reply that carries
 * the device list.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.CustomerDevice;

import java.util.List;

public class DevicesByProductGroupResponse extends MobileHomeServiceResponse{

	private static final long serialVersionUID = 3936041143590282155L;
	
	private List<CustomerDevice> customerDevices;
	
	public DevicesByProductGroupResponse(){
		
	}
	
	public DevicesByProductGroupResponse(boolean success, String faultCode, String faultDescription){
		super(success, faultCode, faultDescription);
	}

	/**
	 * This constructor implicitly runs the base no-argument constructor, so the response is marked
	 * successful with no fault code, and the given list is stored by reference.
	 */
	public DevicesByProductGroupResponse(List<CustomerDevice> customerDevices){
		this.customerDevices = customerDevices; 
	}

	public List<CustomerDevice> getCustomerDevices() {
		return customerDevices;
	}

	public void setCustomerDevices(List<CustomerDevice> customerDevices) {
		this.customerDevices = customerDevices;
	}

	@Override
	public String toString() {
		return "DevicesByProductGroupResponse [customerDevices=" + customerDevices+ ", " + super.toString() +"]";
	}

}
