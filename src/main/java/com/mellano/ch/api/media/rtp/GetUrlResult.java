/*
 * Result type with no fields of its own, only renaming the inherited toString output.
 */
package com.mellano.ch.api.media.rtp;

public class GetUrlResult extends AbstractResult {

	private static final long serialVersionUID = 1L;

	@Override
	public String toString() {
		return "GetUrlResult [" + super.toString() + "]";
	}

}
