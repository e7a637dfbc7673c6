/*
 * Returns one ArmingPartition with the inherited success and fault fields; with only the implicit
 * constructor, a new instance starts successful with a null partition.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.ArmingPartition;

public class GatewayArmingModeResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = -6617767318260637669L;
	private ArmingPartition partition;
	
	public ArmingPartition getPartition() {
		return partition;
	}
	public void setPartition(ArmingPartition partition) {
		this.partition = partition;
	}
	
	@Override
	public String toString() {
		return "GatewayArmingModeResponse [partition=" + partition + ", "
				+ super.toString() + "]";
	}
}
