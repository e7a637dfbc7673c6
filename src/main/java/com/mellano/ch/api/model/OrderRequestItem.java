package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * A line of an order request: the offer ordered and how many.
 */
public class OrderRequestItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String offerID;
	private int quantity;

	public OrderRequestItem() {
	}

	public OrderRequestItem(String offerID, int quantity) {
		this.offerID = offerID;
		this.quantity = quantity;
	}

	public String getOfferID() {
		return offerID;
	}

	public int getQuantity() {
		return quantity;
	}
}
