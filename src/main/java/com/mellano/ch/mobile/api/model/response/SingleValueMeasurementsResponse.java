/*
 * Response for a query of single-value measurements. results holds the returned MeasurementDto
 * entries. totalResultCount is a separately set count, and nothing here ties it to the size of
 * results.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.MeasurementDto;

import java.util.List;

public class SingleValueMeasurementsResponse extends MobileHomeServiceResponse {

    private static final long serialVersionUID = 7204216353906508009L;
    /**
     * Starts at 0 and stays 0 unless setTotalResultCount is called, even when results has been
     * filled.
     */
    private long totalResultCount = 0;
    private List<MeasurementDto> results;

    public SingleValueMeasurementsResponse() {
        super();
    }

    /**
     * Passes the outcome flag and fault details straight to the base response, so a reply can
     * carry a fault without setting results.
     */
    public SingleValueMeasurementsResponse(boolean success, String faultCode, String faultDescription) {
        super(success, faultCode, faultDescription);
    }

    public long getTotalResultCount() {
        return totalResultCount;
    }

    public void setTotalResultCount(long totalResultCount) {
        this.totalResultCount = totalResultCount;
    }

    public List<MeasurementDto> getResults() {
        return results;
    }

    public void setResults(List<MeasurementDto> results) {
        this.results = results;
    }

    @Override
    public String toString() {
        return "SingleValueMeasurmentsResponse [totalResultCount=" + totalResultCount + ", results=" + results + ", " + super.toString() + "]";
    }
}
