package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * The parameters of an authentication made by voice (IVR).
 */
public class IvrAuthenticationParams implements Serializable {

	private static final long serialVersionUID = 1L;
}
