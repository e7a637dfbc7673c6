/*
 * Returns a ready-to-arm flag with the inherited success and fault fields, built either as a
 * default success or with explicit fault details.
 */
package com.mellano.ch.mobile.api.model.response;

public class GatewayReadyToArmResponse extends MobileHomeServiceResponse {
	
    private static final long serialVersionUID = 1L;
	
	/**
	 * The flag starts true, so any response whose setter is never called, including one built with
	 * the fault constructor, reports ready; a false answer needs an explicit call.
	 */
	private boolean isGatewayReadyToArm = true;
	
    public GatewayReadyToArmResponse(){
		
	}
	
	public GatewayReadyToArmResponse(boolean success, String faultCode, String faultDescription){
		super(success, faultCode, faultDescription);
	}
	
	public boolean isGatewayReadyToArm() {
		return isGatewayReadyToArm;
	}
	public void setGatewayReadyToArm(boolean isGatewayReadyToArm) {
		this.isGatewayReadyToArm = isGatewayReadyToArm;
	}

	@Override
	public String toString() {
		return "GatewayReadyToArmResponse [isGatewayReadyToArm="
				+ isGatewayReadyToArm + ", " + super.toString() + "]";
	}
}
