package com.mellano.ch.api.model.health;

import java.io.Serializable;

/**
 * The base details of a health alert.
 */
public class BaseAlertDetails implements Serializable {

	private static final long serialVersionUID = 1L;
}
