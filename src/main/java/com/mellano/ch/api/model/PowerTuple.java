package com.mellano.ch.api.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Has no equals or hashCode, so two tuples with the same value and date are still distinct in
 * collections.
 */
public class PowerTuple implements Serializable{

	private static final long serialVersionUID = 3540922484373555514L;
	
	/**
	 * line power amount
	 */
	private double value;
	
	/**
	 * date of its measurement
	 */
	private Date measuredDate;
	
	
	public PowerTuple(){
		
	}
	
	/**
	 * Keeps the Date by reference, so changing it later through the caller's reference changes
	 * this tuple.
	 */
	public PowerTuple(double value, Date measuredDate){
		
		this.value = value;
		this.measuredDate = measuredDate;
	}
	
	/**
	 * @return the value
	 */
	public double getValue() {
		return value;
	}
	/**
	 * @param value the value to set
	 */
	public void setValue(double value) {
		this.value = value;
	}
	/**
	 * @return the measuredDate
	 */
	public Date getMeasuredDate() {
		return measuredDate;
	}
	/**
	 * @param measuredDate the measuredDate to set
	 */
	public void setMeasuredDate(Date measuredDate) {
		this.measuredDate = measuredDate;
	}

	@Override
	public String toString() {
		return "[value=" + value + ", measuredDate=" + measuredDate + "]";
	}

	
}
