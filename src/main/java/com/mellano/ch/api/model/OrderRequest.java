package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * A request to place an order.
 */
public class OrderRequest implements Serializable {

	private static final long serialVersionUID = 1L;
}
