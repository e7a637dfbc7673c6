package com.mellano.ch.api.model.health;

import java.io.Serializable;

/**
 * The alerts found for a patient.
 */
public class AlertsSearchResponse implements Serializable {

	private static final long serialVersionUID = 1L;
}
