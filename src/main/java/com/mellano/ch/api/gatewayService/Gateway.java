/*
 * Holds a gateway's serial number, last connection time and a growing list of actions. It can be
 * serialized and read from JSON, and equality rests on the serial number alone.
 */
package com.mellano.ch.api.gatewayService;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * Unknown JSON properties are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Gateway implements Serializable{

	private static final long serialVersionUID = -8808652198862083296L;

	private volatile String serialNumber;
	private volatile Date lastConnection;
	private ArrayList<GatewayAction> actions;
	
	public Gateway() {
		super();
		// Starts with an empty list so addAction works at once; after setActions(null), addAction
		// would throw.
		this.setActions(new ArrayList<GatewayAction>());
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public Date getLastConnection() {
		return lastConnection;
	}

	public void setLastConnection(Date lastConnection) {
		this.lastConnection = lastConnection;
	}

	public void addAction(GatewayAction action){
		getActions().add(action);		
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Only the serial number feeds the hash, matching equals; a null serial hashes to 31.
		result = prime * result + ((serialNumber == null) ? 0 : serialNumber.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses an exact class match, so a subclass instance never equals a Gateway.
		if (getClass() != obj.getClass())
			return false;
		Gateway other = (Gateway) obj;
		if (serialNumber == null) {
			if (other.serialNumber != null)
				return false;
		} else if (!serialNumber.equals(other.serialNumber))
			return false;
		return true;
	}

	public ArrayList<GatewayAction> getActions() {
		return actions;
	}

	public void setActions(ArrayList<GatewayAction> actions) {
		this.actions = actions;
	}
		
}
