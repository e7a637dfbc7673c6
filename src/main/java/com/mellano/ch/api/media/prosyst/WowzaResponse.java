package com.mellano.ch.api.media.prosyst;

import java.io.Serializable;

/**
 * The answer given to the streaming server for a stream notification, authorization or status
 * check.
 */
public class WowzaResponse implements Serializable {

	private static final long serialVersionUID = 1L;
}
