/*
 * Holds three title constants and checks a string against their names.
 */
package com.mellano.ch.api.model.enums;

public enum TitleEnum {
    Mr,
    Mrs,
    Miss;

    /**
     * Case-sensitive, so "Mrs" is true, while "mrs" or null is false.
     */
    public static boolean isValidValue(String key) {
        if (key != null) {
            if (Mr.name().equals(key) || Mrs.name().equals(key)
                    || Miss.name().equals(key)) {
                return true;
            }
        }
        return false;
    }
}
