/*
 * Serializable description of a service parameter: a numeric id, a name, a typed kind and a
 * measurement unit code. Identity and ordering use different fields. equals and hashCode look only
 * at id, while compareTo orders by parameterName. A sorted set and a hashed set can therefore
 * disagree on what counts as a duplicate.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;

public class ServiceParameter implements Serializable, Comparable<ServiceParameter> {

    private long                 id;
    private String               parameterName;
    private ServiceParameterType parameterType;
    private String               measurementUnitCode;

    public ServiceParameter() {
    }

    public ServiceParameter(long id, String parameterName, ServiceParameterType parameterType, String measurementUnitCode) {
        this.id = id;
        this.parameterName = parameterName;
        this.parameterType = parameterType;
        this.measurementUnitCode = measurementUnitCode;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public ServiceParameterType getParameterType() {
        return parameterType;
    }

    /**
     * Returns the enum's lowercase key, e.g. "long" for LONG, and throws NullPointerException when
     * parameterType is unset.
     */
    public String getParameterTypeStr() {
        return parameterType.toString();
    }

    public void setParameterType(ServiceParameterType parameterType) {
        this.parameterType = parameterType;
    }

    public String getMeasurementUnitCode() {
        return measurementUnitCode;
    }

    public void setMeasurementUnitCode(String measurementUnitCode) {
        this.measurementUnitCode = measurementUnitCode;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Folds the 64-bit id into 32 bits by XOR of its two halves. Id 5 gives 31*1+5 = 36, and
        // id 2^32 folds to 1, giving 32.
        result = prime * result + (int) (id ^ (id >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ServiceParameter other = (ServiceParameter) obj;
        if (id != other.id) {
            return false;
        }
        return true;
    }

    @Override
    public int compareTo(ServiceParameter o) {
        // Case-sensitive String order that throws NullPointerException if either name is null. Two
        // parameters with equal names compare as 0 even when their ids differ.
        return this.parameterName.compareTo(o.getParameterName());
    }

    @Override
    public String toString() {
        return "ServiceParameter [id=" + id + ", parameterName=" + parameterName + ", parameterType=" + parameterType
                       + ", measurementUnitCode=" + measurementUnitCode + "]";
    }

}
