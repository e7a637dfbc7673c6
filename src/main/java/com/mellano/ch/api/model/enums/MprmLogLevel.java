/*
 * Five log levels, numbered from FATAL at 0 to DEBUG at 4. forLevel converts a number back into a
 * level.
 */
package com.mellano.ch.api.model.enums;

public enum MprmLogLevel {
    FATAL(0), ERROR(1), WARNING(2), INFO(3), DEBUG(4);

    private final int level;

    MprmLogLevel(int l) {
        level = l;
    }

    public int getLevel() {
        return this.level;
    }

    /**
     * This inverts getLevel for 0 through 4. Any other value, for example 7 or -1, becomes DEBUG.
     */
    public static MprmLogLevel forLevel(int val) {
        switch (val) {
            case 0:
                return FATAL;
            case 1:
                return ERROR;
            case 2:
                return WARNING;
            case 3:
                return INFO;
            case 4:
            default:
                return DEBUG;
        }
    }
}
