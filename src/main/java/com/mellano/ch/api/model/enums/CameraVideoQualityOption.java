/*
 * Three video quality options with a lookup that does not throw.
 */
package com.mellano.ch.api.model.enums;

public enum CameraVideoQualityOption {	
	LOW,
	MEDIUM,
	HIGH;
	
	/**
	 * Exact, case-sensitive name match that returns null for null or unknown input, where valueOf
	 * would throw.
	 */
	public static CameraVideoQualityOption getCameraVideoQualityOption(String name){
		if(name==null){
			return null;
		}
		for (CameraVideoQualityOption value : CameraVideoQualityOption.values()) {
			if(value.name().equals(name)){
				return value;
			}
		}
		return null;
	}
	
	
}
