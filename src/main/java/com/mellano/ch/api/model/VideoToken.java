package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * A token issued for a video session.
 */
public class VideoToken implements Serializable {

	private static final long serialVersionUID = 1L;
}
