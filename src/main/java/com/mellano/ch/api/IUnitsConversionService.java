/*
 * Exposes add, update and search of measurement conversion patterns as a SOAP web service. Each
 * pattern is carried as a MeasurementExchangeRateDto. All three operations declare
 * IllegalArgumentValueException.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.model.MeasurementExchangeRateDto;
import com.mellano.ch.api.search.ConversionRateSearchCriteria;
import com.mellano.ch.api.search.ConversionRatesSearchResult;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * serviceName sets the published service name. XmlSeeAlso adds MeasurementExchangeRateDto to the
 * JAXB binding context so it can be marshalled in messages.
 */
@WebService(serviceName = "UnitsConversionService")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
@XmlSeeAlso({ MeasurementExchangeRateDto.class })
public interface IUnitsConversionService {

    @WebMethod
    void addMeasurementConversionPattern(@WebParam(name = "measurementExchangeRateDto") MeasurementExchangeRateDto measurementExchangeRateDto) throws IllegalArgumentValueException;

    @WebMethod
    void updateMeasurementConversionPattern(@WebParam(name = "measurementExchangeRateDto") MeasurementExchangeRateDto measurementExchangeRateDto) throws IllegalArgumentValueException;

    // Takes a ConversionRateSearchCriteria and returns the matching patterns in a
    // ConversionRatesSearchResult.
    @WebMethod
    ConversionRatesSearchResult getMeasurementConversionPatterns(@WebParam(name = "conversionRateSearchCriteria") ConversionRateSearchCriteria conversionRateSearchCriteria) throws IllegalArgumentValueException;

}
