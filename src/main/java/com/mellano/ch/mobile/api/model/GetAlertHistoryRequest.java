/*
 * Query for a gateway's alert history in a given locale, optionally narrowed by a LogCategory and
 * an EventNotificationTargetType and split into pages by PaginationInfo. Only gatewayId and locale
 * are marked required, and the other three stay null when not sent. toString lists only the fields
 * that are set.
 */
package com.mellano.ch.mobile.api.model;

import com.mellano.ch.api.model.PaginationInfo;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.LogCategory;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class GetAlertHistoryRequest implements Serializable
{

	private static final long serialVersionUID = 1L;

	@XmlElement(required = true)
	private long gatewayId;

	/**
	 * Kept as a plain string, and no format is checked here.
	 */
	@XmlElement(required = true)
	private String locale;

	/**
	 * Optional paging, left null when the client asks for no particular page.
	 */
	private PaginationInfo pagination;

	private LogCategory category;

	private EventNotificationTargetType notificationTarget;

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

	public PaginationInfo getPagination()
	{
		return pagination;
	}

	public void setPagination(PaginationInfo pagination)
	{
		this.pagination = pagination;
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

	@Override
	public String toString()
	{
		StringBuilder alertHistoryRequestBuilder = new StringBuilder();
		alertHistoryRequestBuilder.append("GetAlertHistoryRequest [");

		alertHistoryRequestBuilder.append("gatewayId=").append(gatewayId).append(", ");
		// Each optional field is printed only when non-null, in the fixed order locale,
		// pagination, category, notificationTarget, and every field but the last is followed by a
		// comma and a space.
		if (locale != null)
		{
			alertHistoryRequestBuilder.append("locale=").append(locale).append(", ");
		}
		if (pagination != null)
		{
			alertHistoryRequestBuilder.append("pagination=").append(pagination).append(", ");
		}
		if (category != null)
		{
			alertHistoryRequestBuilder.append("category=").append(category).append(", ");
		}
		if (notificationTarget != null)
		{
			alertHistoryRequestBuilder.append("notificationTarget=").append(notificationTarget);
		}

		alertHistoryRequestBuilder.append("]");
		return alertHistoryRequestBuilder.toString();
	}

}
