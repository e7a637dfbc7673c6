package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * The result of an SSH session opened on a gateway.
 */
public class GatewatSSHResult implements Serializable {

	private static final long serialVersionUID = 1L;
}
