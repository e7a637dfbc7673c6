package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * The gateway of a site.
 */
public class SiteGatewayDetails implements Serializable {
	private static final long serialVersionUID = 1L;
}
