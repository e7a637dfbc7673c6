package com.mellano.ch.api.search;

import com.mellano.ch.api.model.MeasurementExchangeRateDto;

/**
 * Search result for conversion rates request.
 */
public class ConversionRatesSearchResult extends AbstractSearchResult<MeasurementExchangeRateDto> {

	/**
	 * Fixed serial version; changing it breaks deserialization of serialized results.
	 */
	private static final long serialVersionUID = 295664378042737099L;
}
