package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * An action that is billed to the customer, as priced in a pricing plan.
 */
public class BillableAction implements Serializable {

	private static final long serialVersionUID = 1L;
}
