package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * A rule of a health checkup.
 */
public class CheckupRule implements Serializable {

	private static final long serialVersionUID = 1L;
}
