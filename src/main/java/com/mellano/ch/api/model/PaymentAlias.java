package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * The alias under which a customer's means of payment is kept.
 */
public class PaymentAlias implements Serializable {

	private static final long serialVersionUID = 1L;
}
