package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * An audio file played by a gateway.
 */
public class GatewayAudioFile implements Serializable {

	private static final long serialVersionUID = 1L;
}
