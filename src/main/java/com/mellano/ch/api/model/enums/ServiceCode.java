package com.mellano.ch.api.model.enums;

/**
 * Enum holding all the Service codes.
 */
public enum ServiceCode {
    /**
     * VERTICAL uses the one-argument constructor, so it stays not unique per customer.
     */
    VERTICAL("VERTICAL"), PROFESSIONAL_SUPPORT("PS", true), SET_UNSET_ARMING_MODE("SET_UNSET", true);

    /**
     * Is Unique per customer.
     */
    private boolean isUniquePerCustomer = false;
    private String  code;

    ServiceCode(String code) {
        this.code = code;
    }

    ServiceCode(String code, boolean isUniquePerCustomer) {
        this.code = code;
        this.isUniquePerCustomer = isUniquePerCustomer;
    }

    public String getCode() {
        return code;
    }

    /**
     * Getting service code from a string value.
     *
     * @param code The value name.
     * @return The code - enum representation of the service code
     */
    public static ServiceCode getServiceCode(String code) {
        for (ServiceCode serviceCode : values()) {
            // Matches the code text exactly and case-sensitively, not the constant name: "PS"
            // finds PROFESSIONAL_SUPPORT. A null code throws NullPointerException.
            if (code.equals(serviceCode.getCode())) {
                return serviceCode;
            }
        }
        return null;
    }

    public boolean isUniquePerCustomer() {
        return isUniquePerCustomer;
    }
}
