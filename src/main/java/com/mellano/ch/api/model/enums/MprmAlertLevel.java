/*
 * Three alert severities, each carrying an int level from 0 to 2. forLevel converts an int back
 * into a constant.
 */
package com.mellano.ch.api.model.enums;

public enum MprmAlertLevel {
    LOW(0), MIDDLE(1), CRITICAL(2);

    private final int level;

    MprmAlertLevel(int l) {
        level = l;
    }

    public int getLevel() {
        return this.level;
    }

    /**
     * This inverts getLevel for 0, 1 and 2. Any other int, including a negative one, falls back to
     * LOW.
     */
    public static MprmAlertLevel forLevel(int val) {
        switch (val) {
            case 1:
                return MIDDLE;
            case 2:
                return CRITICAL;
            case 0:
            default:
                return LOW;
        }
    }
}
