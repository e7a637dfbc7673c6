package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * A step the user confirms during unpairing of a device.
 */
public class UnpairingStep implements Serializable {
	private static final long serialVersionUID = 1L;
}
