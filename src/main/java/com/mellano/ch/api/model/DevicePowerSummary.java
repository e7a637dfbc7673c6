package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * POJO class representing Device's power summary.
 */
public class DevicePowerSummary implements Serializable {

    /**
     * Fixed serial version; changing it breaks deserializing earlier instances.
     */
    private static final long serialVersionUID = 4202604122990282618L;
    /**
     * Every PowerTuple field starts null under both constructors; only
     * createEmptyDevicePowerSummary fills them.
     */
    private PowerTuple instantPower;
    private PowerTuple maxYearPower;
    private PowerTuple maxMonthPower;
    private PowerTuple maxTodayPower;
    private PowerTuple minYearPower;
    private PowerTuple minMonthPower;
    private PowerTuple minTodayPower;
    private PowerTuple maxPrevYearPower;
    private PowerTuple maxPrevMonthPower;
    private PowerTuple maxPrevDayPower;
    /**
     * The isClamp/setClamp pair gives a bean property named "clamp", not "isClamp".
     */
    private boolean isClamp = false;
    private String deviceSerial;
    private String deviceName;

    /**
     * Default constructor.
     */
    public DevicePowerSummary() {

    }

    /**
     * Constructor with initiate fields.
     *
     * @param serialNumber
     *            Device serial number.
     * @param deviceName
     *            Device name.
     */
    public DevicePowerSummary(String serialNumber, String deviceName) {
        // Only the serial and name are set; all ten power fields stay null and isClamp stays
        // false.
        this.deviceSerial = serialNumber;
        this.deviceName = deviceName;
    }

    /**
     * Get instant power.
     *
     * @return instant power
     */
    public PowerTuple getInstantPower() {
        return instantPower;
    }

    /**
     * Set instant power.
     *
     * @param instantPower
     *            instant power
     */
    public void setInstantPower(PowerTuple instantPower) {
        this.instantPower = instantPower;
    }

    /**
     * Get Max power of previous year.
     *
     * @return max previous year power
     */
    public PowerTuple getMaxPrevYearPower() {
        return this.maxPrevYearPower;
    }

    /**
     * Set Max power of previous year.
     *
     * @param maxPrevYearPower
     *            Max power of previous year
     */
    public void setMaxPrevYearPower(PowerTuple maxPrevYearPower) {
        this.maxPrevYearPower = maxPrevYearPower;
    }

    /**
     * Get Max power of previous month.
     *
     * @return max previous month power
     */
    public PowerTuple getMaxPrevMonthPower() {
        return this.maxPrevMonthPower;
    }

    /**
     * Set Max power of previous month.
     *
     * @param maxPrevMonthPower
     *            Max power of previous month
     */
    public void setMaxPrevMonthPower(PowerTuple maxPrevMonthPower) {
        this.maxPrevMonthPower = maxPrevMonthPower;
    }

    /**
     * Get Max power of previous day.
     *
     * @return max previous day power
     */
    public PowerTuple getMaxPrevDayPower() {
        return this.maxPrevDayPower;
    }

    /**
     * Set Max power of previous day.
     *
     * @param maxPrevDayPower
     *            Max power of previous day
     */
    public void setMaxPrevDayPower(PowerTuple maxPrevDayPower) {
        this.maxPrevDayPower = maxPrevDayPower;
    }

    /**
     * Get Max power of current year.
     *
     * @return max year power
     */
    public PowerTuple getMaxYearPower() {
        return this.maxYearPower;
    }

    /**
     * Set Max power of current year.
     *
     * @param maxYearPower
     *            Max power of current year
     */
    public void setMaxYearPower(PowerTuple maxYearPower) {
        this.maxYearPower = maxYearPower;
    }

    /**
     * Get Max power of current month.
     *
     * @return max month power
     */
    public PowerTuple getMaxMonthPower() {
        return this.maxMonthPower;
    }

    /**
     * Set Max power of current month.
     *
     * @param maxMonthPower
     *            Max power of current month
     */
    public void setMaxMonthPower(PowerTuple maxMonthPower) {
        this.maxMonthPower = maxMonthPower;
    }

    /**
     * Get Max power of current day.
     *
     * @return max today power
     */
    public PowerTuple getMaxTodayPower() {
        return this.maxTodayPower;
    }

    /**
     * Set Max power of current day.
     *
     * @param maxTodayPower
     *            Max power of current day.
     */
    public void setMaxTodayPower(PowerTuple maxTodayPower) {
        this.maxTodayPower = maxTodayPower;
    }

    /**
     * Get Min power of current year.
     *
     * @return min year power
     */
    public PowerTuple getMinYearPower() {
        return this.minYearPower;
    }

    /**
     * Set Min power of current year.
     *
     * @param minYearPower
     *            Min power of current year
     */
    public void setMinYearPower(PowerTuple minYearPower) {
        this.minYearPower = minYearPower;
    }

    /**
     * Get Min power of current month.
     *
     * @return min month power
     */
    public PowerTuple getMinMonthPower() {
        return this.minMonthPower;
    }

    /**
     * Set Min power of current month.
     *
     * @param minMonthPower
     *            Min power of current month
     */
    public void setMinMonthPower(PowerTuple minMonthPower) {
        this.minMonthPower = minMonthPower;
    }

    /**
     * Get Min Power of current day.
     *
     * @return min today power
     */
    public PowerTuple getMinTodayPower() {
        return this.minTodayPower;
    }

    /**
     * Set Min power of current day.
     *
     * @param minTodayPower
     *            Min power of current day.
     */
    public void setMinTodayPower(PowerTuple minTodayPower) {
        this.minTodayPower = minTodayPower;
    }

    /**
     * Get Device serial number.
     *
     * @return device serial
     */
    public String getDeviceSerial() {
        return this.deviceSerial;
    }

    /**
     * Set Device serial number.
     *
     * @param serial
     *            Device serial number.
     */
    public void setDeviceSerial(String serial) {
        this.deviceSerial = serial;
    }

    /**
     * Get boolean field indicating if power is received from clamp.
     *
     * @return is clamp
     */
    public boolean isClamp() {
        return isClamp;
    }

    /**
     * Set boolean field indicating if power is received from clamp.
     *
     * @param isClamp
     *            Boolean field indicating if power is received from clamp.
     */
    public void setClamp(boolean isClamp) {
        this.isClamp = isClamp;
    }

    /**
     * Get Device name.
     *
     * @return device name
     */
    public String getDeviceName() {
        return this.deviceName;
    }

    /**
     * Set Device name.
     *
     * @param dName
     *            Device name.
     */
    public void setDeviceName(String dName) {
        this.deviceName = dName;
    }

    @Override
    public String toString() {
        // deviceName is left out of this text while deviceSerial and isClamp are printed.
        return "DevicePowerSummary [instantPower=" + instantPower + ", maxYearPower=" + maxYearPower
                + ", maxMonthPower=" + maxMonthPower + ", maxTodayPower=" + maxTodayPower + ", minYearPower="
                + minYearPower + ", minMonthPower=" + minMonthPower + ", minTodayPower=" + minTodayPower
                + ", maxPrevYearPower=" + maxPrevYearPower + ", maxPrevMonthPower=" + maxPrevMonthPower
                + ", maxPrevDayPower=" + maxPrevDayPower + ", deviceSerial=" + deviceSerial + ", isClamp=" + isClamp
                + "]";
    }

    /**
     * Creates a new DevicePowerSummary object with a new empty PowerTuple in every power field.
     *
     * @return the device power summary
     */
    public static DevicePowerSummary createEmptyDevicePowerSummary() {
        // Each of the ten power fields gets its own new PowerTuple, so no two fields share one
        // instance. Serial and name stay null and isClamp false. A new power field must be added
        // here too, or it stays null.
        DevicePowerSummary powerSummary = new DevicePowerSummary();
        powerSummary.setInstantPower(new PowerTuple());
        powerSummary.setMaxMonthPower(new PowerTuple());
        powerSummary.setMaxPrevDayPower(new PowerTuple());
        powerSummary.setMaxPrevMonthPower(new PowerTuple());
        powerSummary.setMaxPrevYearPower(new PowerTuple());
        powerSummary.setMaxTodayPower(new PowerTuple());
        powerSummary.setMaxYearPower(new PowerTuple());
        powerSummary.setMinMonthPower(new PowerTuple());
        powerSummary.setMinTodayPower(new PowerTuple());
        powerSummary.setMinYearPower(new PowerTuple());

        return powerSummary;
    }
}
