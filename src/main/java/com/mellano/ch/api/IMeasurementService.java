/*
 * Answers measurement queries for one device, each shaped by a MeasurementSearchCriteria: periodic
 * summaries with or without averages, and start and last timestamps as long values. Every method
 * declares IllegalArgumentValueException.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.MeasurementDto;
import com.mellano.ch.api.search.MeasurementSearchCriteria;
import com.mellano.ch.api.search.MeasurementSearchResult;

import javax.xml.bind.annotation.XmlSeeAlso;

@XmlSeeAlso({MeasurementDto.class})
public interface IMeasurementService {

    MeasurementSearchResult getMeasurementsPeriodicSummary(Id deviceId, MeasurementSearchCriteria metaData)
            throws IllegalArgumentValueException;

    long getMeasurementsLastTimeStamp(Id deviceId, MeasurementSearchCriteria metaData)
            throws IllegalArgumentValueException;

    long getMeasurementsStartTimeStamp(Id deviceId, MeasurementSearchCriteria metaData)
            throws IllegalArgumentValueException;
    
    MeasurementSearchResult getMeasurementsPeriodicSummaryWithAverages(Id deviceId, MeasurementSearchCriteria metaData)
    		throws IllegalArgumentValueException;

}
