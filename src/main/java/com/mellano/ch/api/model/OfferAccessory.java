package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * An accessory of an offer.
 */
public class OfferAccessory implements Serializable {

	private static final long serialVersionUID = 1L;
}
