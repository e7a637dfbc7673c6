/*
 * Value types for service parameters, each mapped to a lowercase key that toString returns, so
 * valueOf cannot parse that output.
 */
package com.mellano.ch.api.model;

public enum ServiceParameterType {
    STRING("string"), LONG("long"), BOOLEAN("boolean");

    private String key;

    private ServiceParameterType(String key) {
        this.key = key;
    }

    public String getName() {
        return this.key;
    }

    public String toString() {
        return this.getName();
    }

    /**
     * Case-sensitive linear lookup by key; returns null on no match or null input.
     */
    public static ServiceParameterType getServiceParameterType(String parameterName) {
        for (ServiceParameterType serviceParameterType : values()) {
            if (serviceParameterType.getName().equals(parameterName)) {
                return serviceParameterType;
            }
        }
        return null;
    }
}
