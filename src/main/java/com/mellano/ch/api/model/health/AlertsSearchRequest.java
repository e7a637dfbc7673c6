package com.mellano.ch.api.model.health;

import java.io.Serializable;

/**
 * A request to search the alerts of a patient.
 */
public class AlertsSearchRequest implements Serializable {

	private static final long serialVersionUID = 1L;
}
