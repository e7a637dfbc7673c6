package com.mellano.ch.api.model;

/**
 * A record of the support history of an order.
 */
public class OrderSupportHistoryRecord extends AbstractHistoryRecord {

	private static final long serialVersionUID = 1L;
}
