/*
 * Result type for panel configuration searches; adds only a serial version ID.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.TycoSPanelConfigDetails;

public class TycoSPanelSearchResult extends AbstractSearchResult<TycoSPanelConfigDetails> {

	private static final long serialVersionUID = 1L;
}
