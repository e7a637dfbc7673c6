package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * A device paired with a gateway.
 */
public class DeviceDetails implements Serializable {

	private static final long serialVersionUID = 1L;
}
