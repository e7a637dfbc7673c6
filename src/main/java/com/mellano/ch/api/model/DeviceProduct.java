/*
 * Write-only holder in the code here: the setters store the given list, maps and set by reference,
 * so later changes by the caller show through. No getters or equality are defined, so instances
 * compare by identity and any field left unset stays null.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.funtionalities.IFunctionality;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.ProtocolName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The product of a device as built from its product metadata: type, protocols, characteristics,
 * groups and functionalities keyed by class name.
 */
public class DeviceProduct implements Serializable {

	private static final long serialVersionUID = 1L;

	private String type;
	private List<ProtocolName> protocols;
	private Map<String, String> attributes;
	private Set<ProductGroup> groups;
	private Map<String, IFunctionality> functionalities;

	public void setType(String type) {
		this.type = type;
	}

	public void setProtocols(List<ProtocolName> protocols) {
		this.protocols = protocols;
	}

	public void setAttributes(Map<String, String> attributes) {
		this.attributes = attributes;
	}

	public void setGroups(Set<ProductGroup> groups) {
		this.groups = groups;
	}

	public void setFunctionalities(Map<String, IFunctionality> functionalities) {
		this.functionalities = functionalities;
	}
}
