/*
 * Declares a pre-order check of an order request against an Id. A failed check is reported by
 * throwing a checked exception, not by a return value.
 */
package com.mellano.ch.api.validator;

import com.mellano.ch.api.exception.NoPrimarySubscriptionException;
import com.mellano.ch.api.exception.OfferNotFoundException;
import com.mellano.ch.api.exception.OptionIsAlreadyContainedInPreviousOrderException;
import com.mellano.ch.api.exception.PrimarySubscriptionAlreadyExistsException;
import com.mellano.ch.api.exception.ServiceAlreadyExistInOrderException;
import com.mellano.ch.api.exception.ServiceConditionException;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.OrderRequest;

public interface IOrderValidator {

	/**
	 * Returns nothing on success. Callers must catch or propagate each of the six declared
	 * exception types.
	 */
	void validatePreOrder(OrderRequest order, Id id) throws
            OptionIsAlreadyContainedInPreviousOrderException,
            PrimarySubscriptionAlreadyExistsException,
            NoPrimarySubscriptionException,
            ServiceAlreadyExistInOrderException,
            ServiceConditionException,
            OfferNotFoundException;
}
