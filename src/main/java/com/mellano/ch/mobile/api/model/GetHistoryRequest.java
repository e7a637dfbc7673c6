/*
 * Query for a gateway's history log in a locale, with an optional date window, category,
 * notification target and paging. The two-argument constructor fills the two required fields; the
 * no-argument one leaves everything unset for JAXB or for setters. toString prints every field,
 * including null ones.
 */
package com.mellano.ch.mobile.api.model;

import com.mellano.ch.api.model.PaginationInfo;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.LogCategory;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class GetHistoryRequest implements Serializable
{
	/**
	 * An explicit serial version id; changing it stops earlier serialized instances from
	 * deserializing.
	 */
	private static final long serialVersionUID = -6650071131681140571L;

	@XmlElement(required = true)
	private long gatewayId;

	@XmlElement(required = true)
	private String locale;

	/**
	 * The window's start and end are separate nullable dates, and nothing here checks that the
	 * start comes before the end.
	 */
	private Date startDate;

	private Date endDate;

	private LogCategory category;

	private EventNotificationTargetType notificationTarget;

	private PaginationInfo pagination;

	/**
	 * JAXB needs this to create an instance before it fills the fields.
	 */
	public GetHistoryRequest()
	{

	}

	/**
	 * For callers that already have the required gateway and locale; the filters and paging stay
	 * null.
	 */
	public GetHistoryRequest(long gatewayId, String locale)
	{
		this.gatewayId = gatewayId;
		this.locale = locale;
	}

	public long getGatewayId()
	{
		return gatewayId;
	}

	public void setGatewayId(long gatewayId)
	{
		this.gatewayId = gatewayId;
	}

	public String getLocale()
	{
		return locale;
	}

	public void setLocale(String locale)
	{
		this.locale = locale;
	}

	public Date getStartDate()
	{
		return startDate;
	}

	public void setStartDate(Date startDate)
	{
		this.startDate = startDate;
	}

	public Date getEndDate()
	{
		return endDate;
	}

	public void setEndDate(Date endDate)
	{
		this.endDate = endDate;
	}

	public LogCategory getCategory()
	{
		return category;
	}

	public void setCategory(LogCategory category)
	{
		this.category = category;
	}

	public EventNotificationTargetType getNotificationTarget()
	{
		return notificationTarget;
	}

	public void setNotificationTarget(EventNotificationTargetType notificationTarget)
	{
		this.notificationTarget = notificationTarget;
	}

	public PaginationInfo getPagination()
	{
		return pagination;
	}

	public void setPagination(PaginationInfo pagination)
	{
		this.pagination = pagination;
	}

	@Override
	public String toString()
	{
		return "GetHistoryRequest [gatewayId=" + gatewayId + ", locale=" + locale + ", startDate=" + startDate + ", endDate=" + endDate + ", category=" + category + ", notificationTarget=" + notificationTarget + ", pagination=" + pagination + "]";
	}

}
