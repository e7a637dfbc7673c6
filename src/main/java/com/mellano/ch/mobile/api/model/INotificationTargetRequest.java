/*
 * Serializable base class that carries a required gatewayId and binds it to XML through the
 * annotated getter.
 */
package com.mellano.ch.mobile.api.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;

public class INotificationTargetRequest implements Serializable
{

	private static final long serialVersionUID = 8019991311620134815L;

	/**
	 * Gateway ID
	 */
	private long gatewayId;

	/**
	 * The annotation is on the getter, so JAXB binds gatewayId as a property through the getter
	 * and setter pair.
	 */
	@XmlElement(name = "gatewayId", required = true)
	public long getGatewayId()
	{
		return gatewayId;
	}

	public void setGatewayId(long gatewayId)
	{
		this.gatewayId = gatewayId;
	}

}
