/*
 * Four alert severities, each mapped to a display name that getAlertSeverity looks up.
 */
package com.mellano.ch.api.model.enums;

public enum AlertSeverity {
	A00_CRITICAL("CRITICAL"),
	A10_HIGH("HIGH"),
	A20_MEDIUM("MEDIUM"),
	A30_LOW("LOW");
	
	private String name;
	AlertSeverity(String name){
		this.name=name;
	}
	public String getName(){
		return name;
	}
	/**
	 * Case-sensitive match on the name, so "HIGH" gives A10_HIGH, while "high" or null give null.
	 */
	public static AlertSeverity getAlertSeverity(String name){
		if(name==null){
			return null;
		}
		for (AlertSeverity severity : AlertSeverity.values()) {
			if(severity.getName().equals(name)){
				return severity;
			}
		}
		return null;
	}
}
