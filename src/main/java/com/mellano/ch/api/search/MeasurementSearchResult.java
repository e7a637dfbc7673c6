/*
 * Binds the generic AbstractSearchResult base to MeasurementDto, adding only a serialVersionUID.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.MeasurementDto;

public class MeasurementSearchResult extends AbstractSearchResult<MeasurementDto> {
	private static final long serialVersionUID = 295664378042737099L;
}
