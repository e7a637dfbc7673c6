/*
 * Describes Zwave alarm types by a display string, a safety flag and, for some types, a log record
 * reason. It can list every display string and find a type from one.
 */
package com.mellano.ch.api.model.enums;

import java.util.ArrayList;
import java.util.List;

public enum ZwaveAlarmV2Types {
    SMOKE_ALARM("Smoke Alarm", true, LogRecordReason.FIRE_SENSOR_DETECTION),
    CO_ALARM("CO Alarm", true, LogRecordReason.FIRE_SENSOR_DETECTION),
    CO2_ALARM("CO2 Alarm", true, LogRecordReason.FIRE_SENSOR_DETECTION),
    WATER_ALARM("Water Alarm", true, LogRecordReason.WATER_SENSOR_DETECTION),
    BURGLAR_ALARM("Burglar Alarm", false);


    /**
     * Only BURGLAR_ALARM uses this constructor, so its log record reason stays null and isSafety
     * is false.
     */
    ZwaveAlarmV2Types(String type, boolean isSafety) {
        this.type = type;
        this.isSafety = isSafety;
    }

    ZwaveAlarmV2Types(String type, boolean isSafety, LogRecordReason logRecordReason) {
        this.type = type;
        this.isSafety = isSafety;
        this.sensorDetectionLogRecordReason = logRecordReason;
    }

    /**
     * Builds a new list of display strings in declaration order, from "Smoke Alarm" first to
     * "Burglar Alarm" last.
     */
    public static List<String> getValues() {

        List<String> result = new ArrayList<>();
        for (ZwaveAlarmV2Types alarmV2Types : ZwaveAlarmV2Types.values()) {
            result.add(alarmV2Types.getType());
        }

        return result;
    }

    /**
     * Exact, case-sensitive match on the display string, so "smoke alarm" or null gives null.
     */
    public static ZwaveAlarmV2Types getZwaveAlarmV2Type(String type) {
        for (ZwaveAlarmV2Types alarmV2Types : ZwaveAlarmV2Types.values()) {
            if (alarmV2Types.getType().equals(type)) {
                return alarmV2Types;
            }
        }
        return null;
    }

    /**
     * Field initializers run before the constructor body, so the value set by the three-argument
     * constructor is not overwritten.
     */
    private LogRecordReason sensorDetectionLogRecordReason = null;

    private String type;

    private boolean isSafety;

    public String getType() {
        return type;
    }

    public boolean isSafety() {
        return isSafety;
    }

    public LogRecordReason getSensorDetectionLogRecordReason() {
        return sensorDetectionLogRecordReason;
    }
}
