/*
 * Declares exchange-rate operations: searching rates by criteria, and updating or submitting a
 * single MeasurementExchangeRateDto. All three methods declare IllegalArgumentValueException, and
 * the signatures do not show how update differs from submit.
 */
package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.model.MeasurementExchangeRateDto;
import com.mellano.ch.api.search.ConversionRateSearchCriteria;
import com.mellano.ch.api.search.ConversionRatesSearchResult;

public interface IExchangeUnitManager {
    ConversionRatesSearchResult getExchangeRates(ConversionRateSearchCriteria criteria) throws IllegalArgumentValueException;

    void updateExchangeRate(MeasurementExchangeRateDto exchangeRate) throws IllegalArgumentValueException;

    void submitExchangeRate(MeasurementExchangeRateDto exchangeRate)throws IllegalArgumentValueException;
}
