/*
 * Search result page whose results are Alert objects.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.health.Alert;

public class AlertsSearchResult extends AbstractSearchResult<Alert> {

    private static final long serialVersionUID = 1L;

};
