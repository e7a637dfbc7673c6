/*
 * Response holding a list of Id objects for security devices; JAXB writes them inside a
 * securityDeviceIdList element, with one securityDeviceId element per entry.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.Id;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

public class SecurityDevicesHavingAdvancedSettingsResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 1L;

	@XmlElementWrapper(name = "securityDeviceIdList")
	@XmlElement(name = "securityDeviceId")
	private List<Id> securityDeviceIdList;

	public List<Id> getSecurityDeviceIdList() {
		return securityDeviceIdList;
	}

	public void setSecurityDeviceIdList(List<Id> securityDeviceIdList) {
		this.securityDeviceIdList = securityDeviceIdList;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("SecurityDevicesHavingAdvancedSettingsResponse [");
		// The list label is omitted while the list is null. Unlike most sibling responses, the
		// parent's text is not appended, so status and fault values do not show.
		if (securityDeviceIdList != null) {
			builder.append("securityDeviceIdList=");
			builder.append(securityDeviceIdList);
		}
		builder.append("]");
		return builder.toString();
	}
}
