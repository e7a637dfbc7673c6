/*
 * Log record categories; ALARM, ALERT and TECH each have a matching _RESTORE category.
 */
package com.mellano.ch.api.model.enums;

/**
 * Category of log record.
 */
public enum LogCategory {

    INFO,
    ALARM,
    ALARM_RESTORE,
    ALERT,
    ALERT_RESTORE,
    TECH,
    TECH_RESTORE,
    ARM,
    BO,
    MONITORED_ENTRANCE;

}
