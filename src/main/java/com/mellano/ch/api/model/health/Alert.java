/*
 * Marks a health alert as a BaseAlertDetails subtype that adds no fields.
 */
package com.mellano.ch.api.model.health;

/**
 * A health alert.
 */
public class Alert extends BaseAlertDetails {

	private static final long serialVersionUID = 1L;
}
