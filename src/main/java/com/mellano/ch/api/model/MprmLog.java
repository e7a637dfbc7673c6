package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * A log of the remote management statistics.
 */
public class MprmLog implements Serializable {

	private static final long serialVersionUID = 1L;
}
