package com.mellano.ch.api.gatewayService;

import java.io.Serializable;

/**
 * A named value attached to a gateway action.
 */
public class Parameter implements Serializable {

	private static final long serialVersionUID = 1L;

	private String key;
	private Object value;

	public Parameter(String key, Object value) {
		this.key = key;
		this.value = value;
	}

	@Override
	public String toString() {
		return key + "=" + value;
	}
}
