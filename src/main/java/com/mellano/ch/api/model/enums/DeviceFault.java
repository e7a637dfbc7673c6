package com.mellano.ch.api.model.enums;

/**
 * Names are the valueOf() text. The SIM-related group, starting at TROUBLE, ends the list.
 */
public enum DeviceFault {

    AC,
    NOTACTIVATED,
    NOTUPDATED,
    ONEWAY,
    SUPERVISION,
    TAMPER,
    ZONE,
    COMMUNICATION,
    FUSE,
    JAMMING,
    LINE,
    MEMORY,
    NOACTIVE,
    MASKING,
    SMOKE,
    CLEANME,
    HEAT,
    HOT,
    COLD,
    FREEZER,
    FREEZING,
    SMOKEALARM, // TODO: available values from device
    ALARM, // TODO: available values from device
    ALARMINMEMORY, // TODO: available values from device
    
    // SIM-related types
    TROUBLE,
    SIMCARDTROUBLE,
    SIMNOTVERIFIED,
    SIMLOCKEDTROUBLE,
    PINCODETROUBLE,
    GPRSNETFAILURE,
    GSMNETFAILURE,
    ROAMINGTROUBLE,
    RSSILOW,
    RS232TROUBLE
}
