package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * A log configuration of the reference data.
 */
public class LogConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;
}
