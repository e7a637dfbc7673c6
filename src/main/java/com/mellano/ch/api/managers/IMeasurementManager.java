package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.model.Measurement;
import com.mellano.ch.api.search.MeasurementSearchCriteria;
import com.mellano.ch.api.search.MeasurementSearchResult;

import java.util.List;

/**
 * Manages the LOA measurements of customer accounts.
 * 
 */
public interface IMeasurementManager {

  /**
   * Returns the latest time stamp of the specified measured parameter.
   * 
   * @param searchCriteria the criteria used to search for the time stamp.
   * @return the latest time stamp of the measured parameter or <code>0</code> if no measured values exist for the specified parameter and source.
   * @throws IllegalArgumentValueException - if time stamp is not specified or one or more measured parameter or source is not specified.
   */
  public long getMeasurementsLastTimeStamp(MeasurementSearchCriteria searchCriteria)
      throws IllegalArgumentValueException;
  
  /**
   * Returns the first time stamp of the specified measured parameter.
   * 
   * @param searchCriteria the criteria used to search for the time stamp.
   * @return the oldest time stamp of the measured parameter or <code>0</code> if no measured values exist for the specified parameter and source.
   * @throws IllegalArgumentValueException - if time stamp is not specified or one or more measured parameter or source is not specified.
   */
  public long getMeasurementsStartTimeStamp(MeasurementSearchCriteria searchCriteria) throws IllegalArgumentValueException;

  /**
   * Adds new measurement to matching customer's active account.
   * 
   * @param measurement new measured value added to specific customer.
   * @throws IllegalArgumentValueException if one of measurement attributes illegal.
   */
  public void handleMeasurement(Measurement measurement) throws IllegalArgumentValueException;
  
  /**
   * Returns the list of measurements that are stored in the system and match the
   * specified search criteria.   
   * 
   * @param searchCriteria the measurements search criteria:
   * <br>- customer ID.
   * <br>- one or more time stamps .
   * <br>- one or more measured parameter names.
   * <br>- one or more sources of measurement.  
   * @return the list of matching measured values or empty list if no matching measurements are found.
   */
  public List<Measurement> getMeasurements(MeasurementSearchCriteria searchCriteria);
  
  /**
   * Returns periodic summary of matching measurements stored in the system. 
   * The search criteria holds one or more measured parameter names, one 
   * source of measurement, and time stamps that fall within specified ranges.
   * The returned result will hold one row for every combination of measured parameter and year/month/day.
   * 
   * @param searchCriteria the measurements search criteria which holds:
   * <br>- customer ID.
   * <br>- one or more time stamps (each held inside time range).
   * <br>- one or more measured parameter names.
   * <br>- one source of measurement.  
   * @return matching summary, each row holding the following information:
   * <br>- measured parameter name.
   * <br>- year, month and (optionally day) in which the summary was found.
   * <br>- summary details (e.g. sums)
   * <br> Returned rows are sorted by parameter and date.
   * @throws IllegalArgumentValueException - if one or more required search criteria are missing.
   */

  public MeasurementSearchResult getMeasurementsPeriodicSummary(MeasurementSearchCriteria searchCriteria) throws IllegalArgumentValueException;

  /**
   * Returns periodic summary of matching measurements stored in the system, 
   * based on the specified radius.
   * The search criteria holds one or more measured parameter names, one 
   * source of measurement, and time stamps that fall within specified ranges.
   * The controlling radius holds a latitude, longitude and a radius for search. 
   * 
   * The returned result will hold one row for every combination of
   * measured parameter, latitude, longitude and year/month/day.
   * 
   * @param searchCriteria the measurements search criteria which holds:
   * <br>- customer ID.
   * <br>- one or more time stamps (each held inside time range).
   * <br>- one or more measured parameter names.
   * <br>- one source of measurement.  
   * <br>- latitude, longitude and radius to control the measured values to return   
   * @return matching summary, each row holding the following information:
   * <br>- measured parameter name.
   * <br>- year, month and (optionally day) in which the summary was found.
   * <br>- latitude and longitude of the all measurements found in the specific area.
   * <br>- summary details (e.g. sums)
   * <br> Returned rows are sorted by parameter, date, latitude and longitude.
   * @throws IllegalArgumentValueException - if one or more required search criteria are missing.
   */

  public MeasurementSearchResult getMeasurementsPeriodicSummaryWithAverages(MeasurementSearchCriteria searchCriteria) throws IllegalArgumentValueException;
}
