package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * An alert of the remote management statistics.
 */
public class MprmAlert implements Serializable {

	private static final long serialVersionUID = 1L;
}
