package com.mellano.ch.api.audit;

import java.io.Serializable;

/**
 * An audit record as stored and searched.
 */
public class Audit implements Serializable {

	private static final long serialVersionUID = 1L;
}
