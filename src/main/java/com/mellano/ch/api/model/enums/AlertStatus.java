/*
 * Four alert states, each mapped to a display name that getAlertStatus looks up.
 */
package com.mellano.ch.api.model.enums;

public enum AlertStatus {
	A00_NEW("NEW"),
	A10_REOPEN("REOPEN"),
	A20_IN_PROGRESS("IN_PROGRESS"),
	A30_CLOSED("CLOSED");
	
	private String name;
	AlertStatus(String name){
		this.name=name;
	}
	public String getName(){
		return name;
	}
	/**
	 * Case-sensitive match on the name, so "CLOSED" gives A30_CLOSED, while "closed" or null give
	 * null.
	 */
	public static AlertStatus getAlertStatus(String name){
		if(name==null){
			return null;
		}
		for (AlertStatus status : AlertStatus.values()) {
			if(status.getName().equals(name)){
				return status;
			}
		}
		return null;
	}
}
