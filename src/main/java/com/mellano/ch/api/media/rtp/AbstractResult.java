package com.mellano.ch.api.media.rtp;

import java.io.Serializable;

/**
 * Base of the media service results.
 */
public abstract class AbstractResult implements Serializable {

	private static final long serialVersionUID = 1L;
}
