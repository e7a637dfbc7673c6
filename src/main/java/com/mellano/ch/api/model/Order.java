package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * An order placed by a customer.
 */
public class Order implements Serializable {

	private static final long serialVersionUID = 1L;
}
