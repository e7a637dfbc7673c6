package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * A step the user confirms during pairing of a device.
 */
public class PairingStep implements Serializable {
	private static final long serialVersionUID = 1L;
}
