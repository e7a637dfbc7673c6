package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * The full details of a site.
 */
public class SiteFullDetails implements Serializable {

	private static final long serialVersionUID = 1L;
}
