package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * A condition of a value added service.
 */
public class ServiceCondition implements Serializable {

	private static final long serialVersionUID = 1L;
}
