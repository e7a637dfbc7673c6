package com.mellano.ch.notification.enums;

public enum DeviceType {

	// Possible values of the variable "deviceType"
	ANDROID("android"),
	IPHONE("iphone"),
	IPAD("ipad"),
	FLUTTER("flutter");

	private String name;

	DeviceType(String name) {
		this.name = name;
	}

	/*
	* return DeviceType according to value from app, if not found return null
	*/
	public static DeviceType getDeviceType(String lDeviceType) {
		// The match is exact and case-sensitive on the lower-case names, so "Android" or null
		// yields null.
		if (lDeviceType != null) {
			for (DeviceType dt : DeviceType.values()) {
				if(dt.getName().equals(lDeviceType)){
					return dt;
				}
			}
		}
		return null;
	}

	public String getName() {
		return name;
	}
}
