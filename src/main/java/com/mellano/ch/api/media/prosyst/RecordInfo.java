package com.mellano.ch.api.media.prosyst;

import java.io.Serializable;

/**
 * Information on a recording made from a stream.
 */
public class RecordInfo implements Serializable {

	private static final long serialVersionUID = 1L;
}
