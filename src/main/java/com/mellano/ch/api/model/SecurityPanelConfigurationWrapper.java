package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * A security panel configuration as carried with a home device.
 */
public class SecurityPanelConfigurationWrapper implements Serializable {

	private static final long serialVersionUID = 1L;
}
