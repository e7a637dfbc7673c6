/*
 * Carries a list of PropertyAttribute name and value pairs in a MobileHomeServiceResponse. The
 * list is stored and returned by reference through the getter and setter.
 */
package com.mellano.ch.mobile.api.model.response;

import java.util.List;

public class PropertyAttributesResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 1L;

	private List<PropertyAttribute> property;

	public List<PropertyAttribute> getProperty() {
		return property;
	}

	public void setProperty(List<PropertyAttribute> property) {
		this.property = property;
	}
}
