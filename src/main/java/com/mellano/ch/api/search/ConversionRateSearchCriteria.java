/*
 * Exposes the two enum fields by which measurement exchange rates can be searched. Only enum
 * criteria items are registered for XML binding.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.MeasurementExchangeRateDto;

import javax.xml.bind.annotation.XmlSeeAlso;

@XmlSeeAlso({ EnumSearchCriteriaItem.class })
public class ConversionRateSearchCriteria extends SearchCriteria<MeasurementExchangeRateDto> {

	// Fixed so that Java-serialized criteria stay compatible across rebuilds.
	private static final long serialVersionUID = 6002201555451431159L;

	public static EnumField<MeasurementExchangeRateDto> MEASUREMENT_TYPE = new EnumField<MeasurementExchangeRateDto>(
			MeasurementExchangeRateDto.class, "MEASUREMENT_TYPE");

	public static EnumField<MeasurementExchangeRateDto> UNIT_TYPE = new EnumField<MeasurementExchangeRateDto>(
			MeasurementExchangeRateDto.class, "UNIT_TYPE");

}
