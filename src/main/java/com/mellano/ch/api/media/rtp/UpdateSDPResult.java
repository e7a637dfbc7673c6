/*
 * Result of an SDP update, adding no fields of its own.
 */
package com.mellano.ch.api.media.rtp;

public class UpdateSDPResult extends AbstractResult {

	private static final long serialVersionUID = 1L;

	@Override
	public String toString() {
		return "UpdateSDPResult [" + super.toString() + "]";
	}

}
