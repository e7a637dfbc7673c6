/*
 * Carries a subscriber's security panel user codes as the body of a request, bound to XML through
 * its fields. With field access, the list is written as a securityPanelUserCodesList wrapper that
 * holds one required securityPanelUserCodes element per code. The getter and setter pass the same
 * list reference in and out.
 */
package com.mellano.ch.mobile.api.model;

import com.mellano.ch.api.model.SecurityPanelUserCode;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Security panel user code request.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class SecurityPanelUserCodesRequest implements Serializable {

	/* Specification for security panel user codes of subscriber */
	@XmlElement(name = "securityPanelUserCodes", required = true)
	@XmlElementWrapper(name = "securityPanelUserCodesList")
	private List<SecurityPanelUserCode> securityPanelUserCodes;

	/**
	 * @return the securityPanelUserCodes
	 */
	public List<SecurityPanelUserCode> getSecurityPanelUserCodes() {
		return securityPanelUserCodes;
	}

	/**
	 * @param securityPanelUserCodes the securityPanelUserCodes to set
	 */
	public void setSecurityPanelUserCodes(List<SecurityPanelUserCode> securityPanelUserCodes) {
		this.securityPanelUserCodes = securityPanelUserCodes;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("SecurityPanelUserCodesRequest{");
		// Appending the list directly prints each code through its own toString, and a null list
		// appears as the text null.
		sb.append("securityPanelUserCodes=").append(securityPanelUserCodes);
		sb.append('}');
		return sb.toString();
	}
}
