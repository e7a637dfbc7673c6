/*
 * Carries the filters a mobile client sends when asking for a gateway's measurements: the devices
 * by serial number, a period chosen by unit and calendar fields or by start and end values, a
 * result unit, a measurement type, whether to average and the sort order. It holds plain state
 * behind getters and setters and checks nothing, so any field left unset keeps the default set
 * here. The class is Serializable, so its fields also make up its serialized form.
 */
package com.mellano.ch.mobile.api.model;

import com.mellano.ch.api.model.enums.MeasurementType;
import com.mellano.ch.api.model.enums.MeasurementUnitType;
import com.mellano.ch.api.model.enums.PeriodUnitEnum;
import com.mellano.ch.api.search.OrderByItem.SearchOrder;

import java.io.Serializable;
import java.util.List;

/**
 * Models a request to receive measurements from gateway and an embedded device.
 * it can be given:
 * 1. Devices serial numbers
 * 2. Time period (fields: year, month, week, day) where the values from all the period will be used.
 * 3. Unit for results
 * 4. Filter results to specified type
 *
 */
public class MobileHomeMeasurementsRequest implements Serializable{

	private static final long serialVersionUID = 8139460314602810626L;
	
	/**
	 * Only a primitive, so it reads 0 until set rather than null.
	 */
	private long gatewayId;
	/**
	 * Left null until set; the setter stores the caller's list reference as given.
	 */
	private List<String> deviceSerialNumbers;
	/**
	 * Period unit used when the caller sets none; YEAR unless changed.
	 */
	private PeriodUnitEnum measurementPeriod = PeriodUnitEnum.YEAR;
	/**
	 * The calendar fields start at -1, which no year, month, day or week number takes, so an unset
	 * field stays distinguishable from a real value.
	 */
	private int year = -1;
	private int month = -1;
	private int day = -1;
	private int week = -1;
	/**
	 * Start and end bounds also default to -1; nothing here checks that start comes before end.
	 */
	private long startDate = -1;
	private long endDate = -1;
	private MeasurementUnitType measurementUnitType;
	private MeasurementType measurementType;	
	/**
	 * Off unless a caller asks for averaged values.
	 */
	private boolean returnAverage = false;
	/**
	 * Ascending order unless set otherwise.
	 */
	private SearchOrder resultOrder = SearchOrder.ASC;
	/**
	 * Has a getter and setter but is not part of toString, so log lines built from it never show
	 * who asked.
	 */
	private String username;

	
	public boolean isReturnAverage() {
		return returnAverage;
	}

	public void setUsername(String username){
		this.username = username;
	}

	public void setReturnAverage(boolean returnAverage) {
		this.returnAverage = returnAverage;
	}

	public PeriodUnitEnum getMeasurementPeriod() {
		return measurementPeriod;
	}

	public void setMeasurementPeriod(PeriodUnitEnum measurementPeriod) {
		this.measurementPeriod = measurementPeriod;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}
      
	public MeasurementUnitType getMeasurementUnitType() {
		return measurementUnitType;
	}

	public void setMeasurementUnitType(MeasurementUnitType measurementUnitType) {
		this.measurementUnitType = measurementUnitType;
	}

	public MeasurementType getMeasurementType() {
		return measurementType;
	}

	public void setMeasurementType(MeasurementType measurementType) {
		this.measurementType = measurementType;
	}

	public SearchOrder getResultOrder() {
		return resultOrder;
	}

	public void setResultOrder(SearchOrder resultOrder) {
		this.resultOrder = resultOrder;
	}

	public long getGatewayId() {
		return gatewayId;
	}

	public void setGatewayId(long gatewayId) {
		this.gatewayId = gatewayId;
	}

	public void setDeviceSerialNumbers(List<String> deviceSerialNumbers) {
		this.deviceSerialNumbers = deviceSerialNumbers;
	}

	public List<String> getDeviceSerialNumbers() {
		return deviceSerialNumbers;
	}

	public long getStartDate() {
		return startDate;
	}

	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}

	public long getEndDate() {
		return endDate;
	}

	public void setEndDate(long endDate) {
		this.endDate = endDate;
	}

	public int getWeek() {
		return week;
	}

	public void setWeek(int week) {
		this.week = week;
	}
	

	/**
	 * Prints every filter field except username, with nulls shown as "null".
	 */
	@Override
	public String toString() {
		return "MobileHomeMeasurementsRequest [gatewayId=" + gatewayId
				+ ", deviceSerialNumbers=" + deviceSerialNumbers
				+ ", measurementPeriod=" + measurementPeriod + ", year=" + year
				+ ", month=" + month + ", week=" + week + ", day=" + day
				+ ", startDate=" + startDate + ", endDate=" + endDate
				+ ", measurementUnitType=" + measurementUnitType
				+ ", measurementType=" + measurementType + ", returnAverage="
				+ returnAverage + ", resultOrder=" + resultOrder + "]";
	}

	public String getUsername() {
		return username;
	}
	
}
