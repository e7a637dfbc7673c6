package com.mellano.ch.mobile.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * Product types whose metadata is asked for; left unset, the request covers every type.
 */
public class ProductMetadataSetRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<String> productTypes;

	public void setProductTypes(List<String> productTypes) {
		this.productTypes = productTypes;
	}
}
