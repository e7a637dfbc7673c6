/*
 * Query for video recordings on a gateway, carrying a start and end date, a device id, a trigger
 * type and paging details. Fields bind to XML directly, and gatewayId is the only one marked
 * required. Every accessor just reads or replaces one field.
 */
package com.mellano.ch.mobile.api.model;

import com.mellano.ch.api.model.PaginationInfo;
import com.mellano.ch.api.model.enums.VideoRecordingTriggerType;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class VideoRecordsRequest implements Serializable {

	private static final long serialVersionUID = 306631137731595095L;

	private VideoRecordingTriggerType triggerType;

	@XmlElement(required = true)
	private long gatewayId;

	/**
	 * Both dates are object references that stay null when not supplied.
	 */
	private Date startDate;

	private Date endDate;

	/**
	 * A primitive long, so a request that never sets it carries 0, not null, and readers cannot
	 * tell an unset id from an id of 0.
	 */
	private long deviceId;

	private PaginationInfo pagination;

	public long getGatewayId() {
		return gatewayId;
	}

	public void setGatewayId(long gatewayId) {
		this.gatewayId = gatewayId;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * @return the deviceId
	 */
	public long getDeviceId() {
		return deviceId;
	}

	/**
	 * @param deviceId
	 *            the deviceId to set
	 */
	public void setDeviceId(long deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * @return the triggerType
	 */
	public VideoRecordingTriggerType getTriggerType() {
		return triggerType;
	}

	/**
	 * @param triggerType
	 *            the triggerType to set
	 */
	public void setTriggerType(VideoRecordingTriggerType triggerType) {
		this.triggerType = triggerType;
	}

	public PaginationInfo getPagination() {
		return pagination;
	}

	public void setPagination(PaginationInfo pagination) {
		this.pagination = pagination;
	}

	@Override
	public String toString() {
		// All six fields are printed in a fixed order, dates through Date.toString and null
		// references as null.
		return "VideoRecordsRequest [gatewayId=" + gatewayId + ", startDate=" + startDate + ", endDate=" + endDate + ", deviceId=" + deviceId
				+ ", triggerType=" + triggerType + ", pagination=" + pagination + "]";
	}
}
