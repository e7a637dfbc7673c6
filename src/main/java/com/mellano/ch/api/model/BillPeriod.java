package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * A billing period of a subscription.
 */
public class BillPeriod implements Serializable {

	private static final long serialVersionUID = 1L;
}
