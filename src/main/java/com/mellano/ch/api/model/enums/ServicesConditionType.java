/*
 * Names the service condition types, each carrying a string equal to its constant name, and looks
 * constants up by that string.
 */
package com.mellano.ch.api.model.enums;

/**
 * Enum holding all the Services condition types.
 */
public enum ServicesConditionType {
    OFFER("OFFER"),
    SUBSCRIPTION("SUBSCRIPTION"),
    OFFER_AND_SUBSCRIPTION("OFFER_AND_SUBSCRIPTION");

    private String name;

    ServicesConditionType(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return getName();
    }

    /**
     * Matches case-sensitively against getName, so "offer" returns null, as does a null argument.
     */
    public static final ServicesConditionType getServicesConditionType(final String typeStr) {
        if (typeStr != null) {
            for (ServicesConditionType type : ServicesConditionType.values()) {
                if (typeStr.equals(type.getName())) {
                    return type;
                }
            }
        }

        return null;
    }
}
