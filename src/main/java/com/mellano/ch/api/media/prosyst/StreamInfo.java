package com.mellano.ch.api.media.prosyst;

import java.io.Serializable;

/**
 * Information on the stream of a video session.
 */
public class StreamInfo implements Serializable {

	private static final long serialVersionUID = 1L;
}
