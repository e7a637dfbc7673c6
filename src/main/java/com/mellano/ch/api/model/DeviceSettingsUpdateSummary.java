package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * POJO class representing Device Settings' Update summary fields.
 */
public class DeviceSettingsUpdateSummary implements Serializable {

    /**
     * Fixed serial version; changing it breaks deserializing earlier instances.
     */
    private static final long serialVersionUID = 1L;
    /**
     * All ten flags start false, so a new summary reports that nothing changed until a setter
     * marks a flag.
     */
    private boolean defaultCameraUpdated = false;
    private boolean recordVideoOnAlertUpdated = false;
    private boolean graceTimeUpdated = false;
    private boolean nameUpdated = false;
    /**
     * Flags are independent: setting deviceRemoved does not clear or set any other flag, so
     * callers must keep them consistent.
     */
    private boolean deviceRemoved = false;
    private boolean wifiSettingsUpdated = false;
    private boolean doorLockModeUpdated = false;
    private boolean doorLockAutoRelockUpdated = false;
    /**
     * Tracked apart from doorLockAutoRelockUpdated; in this class neither flag sets or implies the
     * other.
     */
    private boolean doorLockAutoRelockSecondsUpdated = false;
    private boolean doorLockUserCodesUpdated = false;

    /**
     * Check if default camera was updated in the device.
     *
     * @return defaultCameraUpdated
     */
    public boolean isDefaultCameraUpdated() {
        return defaultCameraUpdated;
    }

    /**
     * Set flag indicating if the default camera was updated in the device.
     *
     * @param defaultCameraUpdated
     *            flag indicating if the default camera was updated in the device.
     */
    public void setDefaultCameraUpdated(boolean defaultCameraUpdated) {
        this.defaultCameraUpdated = defaultCameraUpdated;
    }

    /**
     * Check if 'record video on alert' flag was updated in the device.
     *
     * @return recordVideoOnAlertUpdated
     */
    public boolean isRecordVideoOnAlertUpdated() {
        return recordVideoOnAlertUpdated;
    }

    /**
     * Set flag indicating if record video on alert flag was updated in the device.
     *
     * @param recordVideoOnAlertUpdated
     *            flag indicating if record video on alert flag was updated in the device.
     */
    public void setRecordVideoOnAlertUpdated(boolean recordVideoOnAlertUpdated) {
        this.recordVideoOnAlertUpdated = recordVideoOnAlertUpdated;
    }

    /**
     * Check if the grace-time parameter of the device was updated.
     *
     * @return graceTimeUpdated
     */
    public boolean isGraceTimeUpdated() {
        return graceTimeUpdated;
    }

    /**
     * Set flag indicating if the grace-time parameter of the device was updated.
     *
     * @param graceTimeUpdated
     *            flag for updated
     */
    public void setGraceTimeUpdated(boolean graceTimeUpdated) {
        this.graceTimeUpdated = graceTimeUpdated;
    }

    /**
     * Check if the name of the device was updated.
     *
     * @return nameUpdated
     */
    public boolean isNameUpdated() {
        return nameUpdated;
    }

    /**
     * Set flag indicating if the name of the device was updated.
     *
     * @param nameUpdated
     *            flag for updated
     */
    public void setNameUpdated(boolean nameUpdated) {
        this.nameUpdated = nameUpdated;
    }

    /**
     * Check if the device was removed.
     *
     * @return deviceRemoved
     */
    public boolean isDeviceRemoved() {
        return deviceRemoved;
    }

    /**
     * Set flag indicating if the the device was removed.
     *
     * @param deviceRemoved
     *            flag for removed
     */
    public void setDeviceRemoved(boolean deviceRemoved) {
        this.deviceRemoved = deviceRemoved;
    }

    /**
     * Check if the WiFi parameter of the device was updated.
     *
     * @return wifiSettingsUpdated
     */
    public boolean isWifiSettingsUpdated() {
        return wifiSettingsUpdated;
    }

    /**
     * Set flag indicating if the WiFi parameter of the device was updated.
     *
     * @param wifiSettingsUpdated
     *            flag for updated
     */
    public void setWifiSettingsUpdated(boolean wifiSettingsUpdated) {
        this.wifiSettingsUpdated = wifiSettingsUpdated;
    }

    /**
     * Check if door lock mode setting was updated.
     *
     * @return doorLockModeUpdated
     */
    public boolean isDoorLockModeUpdated() {
        return this.doorLockModeUpdated;
    }

    /**
     * Set doorLockModeUpdated.
     *
     * @param doorLockModeUpdaed
     *            flag for updated
     */
    public void setDoorLockModeUpdated(boolean doorLockModeUpdaed) {
        this.doorLockModeUpdated = doorLockModeUpdaed;
    }

    /**
     * Check if door lock timed auto lock lock setting was updated.
     *
     * @return doorLockAutoRelockUpdated
     */
    public boolean isDoorLockAutoRelockUpdated() {
        return this.doorLockAutoRelockUpdated;
    }

    /**
     * Set doorLockAutoRelockUpdated
     *
     * @param doorLockAutoRelockUpdated
     *            flag for updated
     */
    public void setDoorLockAutoRelockUpdated(boolean doorLockAutoRelockUpdated) {
        this.doorLockAutoRelockUpdated = doorLockAutoRelockUpdated;
    }

    /**
     * @return the doorLockAutoRelockSecondsUpdated
     */
    public boolean isDoorLockAutoRelockSecondsUpdated() {
        return this.doorLockAutoRelockSecondsUpdated;
    }

    /**
     * @param doorLockAutoRelockSecondsUpdated
     *            the doorLockAutoRelockSecondsUpdated to set
     */
    public void setDoorLockAutoRelockSecondsUpdated(boolean doorLockAutoRelockSecondsUpdated) {
        this.doorLockAutoRelockSecondsUpdated = doorLockAutoRelockSecondsUpdated;
    }

    /**
     * @return the doorLockUserCodesUpdated
     */
    public boolean isDoorLockUserCodesUpdated() {
        return this.doorLockUserCodesUpdated;
    }

    /**
     * @param doorLockUserCodesUpdated
     *            the doorLockUserCodesUpdated to set
     */
    public void setDoorLockUserCodesUpdated(boolean doorLockUserCodesUpdated) {
        this.doorLockUserCodesUpdated = doorLockUserCodesUpdated;
    }

    @Override
    public String toString() {
        // Prints all ten flags in field order, so a new flag must be added here to show up.
        return "DeviceSettingsUpdateSummary [defaultCameraUpdated=" + defaultCameraUpdated
                + ", recordVideoOnAlertUpdated=" + recordVideoOnAlertUpdated
                + ", graceTimeUpdated=" + graceTimeUpdated + ", nameUpdated="
                + nameUpdated + ", deviceRemoved=" + deviceRemoved + ", wifiSettingsUpdated="
                + wifiSettingsUpdated + ", doorLockModeUpdated=" + doorLockModeUpdated + ", doorLockAutoRelockUpdated="
                + doorLockAutoRelockUpdated + ", doorLockAutoRelockSecondsUpdated="
                + doorLockAutoRelockSecondsUpdated + ", doorLockUserCodesUpdated=" + doorLockUserCodesUpdated + "]";
    }

}
