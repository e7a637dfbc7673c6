/*
 * Checked exception that always carries BOX_MODEL_NOT_MATCH_ORDERED_BOX and has no WebFault
 * annotation.
 */
package com.mellano.ch.api.exception;

import java.text.MessageFormat;

public class BoxModelNotMatchOrderedBoxException extends CHException {

	private static final long serialVersionUID = 8740309886917982115L;

	private static final String MSG = "Box model : {0} does not match the ordered offer box model : {1}";

	public BoxModelNotMatchOrderedBoxException() {
		super(CHFaults.BOX_MODEL_NOT_MATCH_ORDERED_BOX);
	}

	/**
	 * Fills MSG in order, so ("A1", "B2") gives "Box model : A1 does not match the ordered offer
	 * box model : B2".
	 */
	public BoxModelNotMatchOrderedBoxException(String boxModelId, String orderedOfferModelId) {
		super(
				CHFaults.BOX_MODEL_NOT_MATCH_ORDERED_BOX,
				MessageFormat.format(
						MSG,
						boxModelId,
						orderedOfferModelId
						)
				);
	}
	
}
