/*
 * Search result page whose results are BillableAction objects.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.BillableAction;

public class BillableActionSearchResult extends AbstractSearchResult<BillableAction> {

    private static final long serialVersionUID = 1L;
}
