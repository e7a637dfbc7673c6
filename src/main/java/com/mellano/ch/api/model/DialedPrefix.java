package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * A dialed prefix, as priced in a pricing plan.
 */
public class DialedPrefix implements Serializable {

	private static final long serialVersionUID = 1L;
}
