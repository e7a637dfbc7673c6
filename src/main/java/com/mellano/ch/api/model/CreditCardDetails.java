package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * The details of a credit card used for a payment.
 */
public class CreditCardDetails implements Serializable {

	private static final long serialVersionUID = 1L;
}
