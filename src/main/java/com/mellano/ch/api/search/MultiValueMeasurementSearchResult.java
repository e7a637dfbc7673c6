/*
 * Binds the generic AbstractSearchResult base to MultiValueMeasurementDto, adding only a
 * serialVersionUID.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.MultiValueMeasurementDto;

public class MultiValueMeasurementSearchResult extends AbstractSearchResult<MultiValueMeasurementDto> {
	private static final long serialVersionUID = -306388106904305363L;
}
