/*
 * Binds the generic AbstractSearchResult base to Order, adding only a serialVersionUID.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.Order;

public class OrderSearchResult extends AbstractSearchResult<Order> {
    private static final long serialVersionUID = 1L;
}
