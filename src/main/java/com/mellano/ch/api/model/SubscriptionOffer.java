package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * An offer a customer subscribed to.
 */
public class SubscriptionOffer implements Serializable {

	private static final long serialVersionUID = 1L;
}
