/*
 * Result type for subscription type searches; adds only a serial version ID.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.SubscriptionType;

public class SubscriptionTypeSearchResult extends AbstractSearchResult<SubscriptionType> {

	private static final long serialVersionUID = 1L;
}
