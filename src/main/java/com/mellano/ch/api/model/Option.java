package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * An option of a subscription.
 */
public class Option implements Serializable {

	private static final long serialVersionUID = 1L;
}
