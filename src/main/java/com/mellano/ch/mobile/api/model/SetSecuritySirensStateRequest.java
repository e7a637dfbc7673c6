/*
 * A serializable request body with no fields of its own.
 */
package com.mellano.ch.mobile.api.model;

import java.io.Serializable;

public class SetSecuritySirensStateRequest implements Serializable {

	private static final long serialVersionUID = 1L;

}
