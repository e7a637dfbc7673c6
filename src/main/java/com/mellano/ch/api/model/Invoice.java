package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * An invoice of a customer.
 */
public class Invoice implements Serializable {

	private static final long serialVersionUID = 1L;
}
