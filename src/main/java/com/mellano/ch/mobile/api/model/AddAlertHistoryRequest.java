/*
 * Carries one alert-history entry to add: the gateway, an optional primary alert event, the start
 * time and a LogRecordReason. FIELD access lets JAXB read and write the fields directly, so the
 * getters and setters serve only Java callers. toString gives a one-line log form.
 */
package com.mellano.ch.mobile.api.model;

import com.mellano.ch.api.model.enums.LogRecordReason;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class AddAlertHistoryRequest implements Serializable
{

	private static final long serialVersionUID = 1L;

	@XmlElement(required = true)
	private long gatewayId;

	/**
	 * Not required in the XML, but the field is a primitive long, so a missing element leaves it
	 * at 0 rather than null.
	 */
	@XmlElement(required = false)
	private long primaryAlertEventId;

	@XmlElement(required = true)
	private long eventStartTime;

	@XmlElement(required = true)
	private LogRecordReason reason;

	public LogRecordReason getReason()
	{
		return reason;
	}

	public void setReason(LogRecordReason reason)
	{
		this.reason = reason;
	}

	public long getGatewayId()
	{
		return gatewayId;
	}

	public void setGatewayId(long gatewayid)
	{
		this.gatewayId = gatewayid;
	}

	public long getEventStartTime()
	{
		return eventStartTime;
	}

	public void setEventStartTime(long eventStartTime)
	{
		this.eventStartTime = eventStartTime;
	}

	public long getPrimaryAlertEventId()
	{
		return primaryAlertEventId;
	}

	public void setPrimaryAlertEventId(long primaryAlertEventId)
	{
		this.primaryAlertEventId = primaryAlertEventId;
	}

	@Override
	public String toString()
	{
		StringBuilder alertHistoryRequestBuilder = new StringBuilder();
		alertHistoryRequestBuilder.append("AddAlertHistoryRequest [");

		// The reason is printed only when set, while the three long fields always print; with no
		// reason the text starts "AddAlertHistoryRequest [gatewayId=5, ...".
		if (reason != null)
		{
			alertHistoryRequestBuilder.append("reason=").append(reason).append(", ");
		}
		alertHistoryRequestBuilder.append("gatewayId=").append(gatewayId).append(", ");
		alertHistoryRequestBuilder.append("eventStartTime=").append(eventStartTime).append(", ");
		alertHistoryRequestBuilder.append("primaryAlertEventId=").append(primaryAlertEventId);

		alertHistoryRequestBuilder.append("]");
		return alertHistoryRequestBuilder.toString();
	}

}
