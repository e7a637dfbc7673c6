/*
 * Returns a numeric gateway id with the inherited success and fault fields. Because the id is a
 * primitive long, a fault reply or an unset id reports 0 rather than null.
 */
package com.mellano.ch.mobile.api.model.response;

public class GatewayIdResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 1L;

	private long gatewayId;
    
    public GatewayIdResponse(){
		
	}
	
	public GatewayIdResponse(boolean success, String faultCode, String faultDescription){
		super(success, faultCode, faultDescription);
	}

	public long getGatewayId() {
		return gatewayId;
	}

	public void setGatewayId(long gatewayId) {
		this.gatewayId = gatewayId;
	}
	
	@Override
	public String toString() {
		return "GatewayIdResponse [gatewayId=" + gatewayId + ", "
				+ super.toString() + "]";
	}
}
