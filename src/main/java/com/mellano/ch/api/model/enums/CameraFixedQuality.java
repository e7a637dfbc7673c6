/*
 * Five fixed quality levels, numbered from 1 for VERY_LOW up to 5 for VERY_HIGH.
 */
package com.mellano.ch.api.model.enums;

public enum CameraFixedQuality {
	VERY_LOW(1), LOW(2), NORMAL(3), HIGH(4), VERY_HIGH(5);
	private int fixedQuality = 0;
	
	private CameraFixedQuality(int fixedQuality){
		this.fixedQuality = fixedQuality;
	}

	public int getFixedQuality(){
		return fixedQuality;
	}
}
