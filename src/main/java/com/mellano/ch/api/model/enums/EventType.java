/*
 * Event kinds grouped by comment into protection, video, scenario, system and alert events; Java
 * accepts the trailing comma after the last constant.
 */
package com.mellano.ch.api.model.enums;

public enum EventType {

    // Protection
    ProtectionArmed,
    ProtectionDisarmed,
    ProtectionSabotages,
    PersonalizedProtectionArmed,
    DeviceNotFound,
    DeviceInOrder,
    BatteryRunningLow,
    // Video
    VideoSessionStartedFromWebPortal,
    VideoSessionStartedFromMobile,
    // Scenarios
    ScenarioChangedMode,
    ScenarioTriggeredByKeyboardOrTag,
    /**
     * The connectivity and power-supply events sit inside the Scenarios group.
     */
    GprsInternetMode,
    EthernetInternetMode,
    InternetConnectionLost,
    InternetConnectionResumed,
    OperationOnBackupBattery,
    OperationOnMainPowerSupply,
    // System
    HomeBoxBatteryRunningLow,
    HomeBoxTurnedOff,
    HomeBoxSoftwareFailure,
    // Alert
    AlertMessageSentByScenario,
}
