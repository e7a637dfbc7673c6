/*
 * Records one gateway action: its type, status, creation time and key/value parameters, which
 * toString joins into one line.
 */
package com.mellano.ch.api.gatewayService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class GatewayAction implements Serializable{

	private static final long serialVersionUID = -7849046791086509722L;

	private GatewayActionType type;	
	private GatewayActionStatus status;
	private Date creationTime;
	private ArrayList<Parameter> parameters;
		
	/**
	 * Leaves parameters null, so addParameter and toString throw NullPointerException until
	 * setParameters is called.
	 */
	public GatewayAction(){		
	}
	
	public GatewayAction(GatewayActionType type){
		this.type = type;
		parameters = new ArrayList<Parameter>();
	}
	
	public GatewayActionType getType() {
		return type;
	}
	public void setType(GatewayActionType type) {
		this.type = type;
	}

	public GatewayActionStatus getStatus() {
		return status;
	}

	public void setStatus(GatewayActionStatus status) {
		this.status = status;
	}

	public Date getCreationTime() {
		return creationTime;
	}

	public void setCreationTime(Date creationTime) {
		this.creationTime = creationTime;
	}
	
	public ArrayList<Parameter> getParameters() {
		return parameters;
	}
	public void setParameters(ArrayList<Parameter> parameters) {
		this.parameters = parameters;
	}
	public void addParameter(String key, Object value){
		
		Parameter parameter = new Parameter(key, value);
		
		parameters.add(parameter);
		
	}
	@Override
	public String toString() {
		
		StringBuilder b = new StringBuilder();
		
		for (Parameter parameter : parameters) {
			b.append(parameter.toString()).append(" ");
		}
		
		// Each parameter's text is followed by one space, so the result ends in a space. A null
		// type, time or status prints as "null".
		return type+" on "+creationTime+" "+status+" "+b.toString();
	}
}
