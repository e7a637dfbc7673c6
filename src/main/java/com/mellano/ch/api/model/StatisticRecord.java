/*
 * Serializable aggregate of log statistics for one gateway over a time span. It holds an event
 * count together with the category, reason, device state and the sensor, scenario and user names
 * the events relate to. The only constructor takes the start date, end date and gateway id. Every
 * other field is filled through setters and keeps its default until then: null for objects, 0 for
 * the long fields. equals and hashCode are not overridden, so two records with the same values are
 * distinct in sets and maps.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.LogCategory;
import com.mellano.ch.api.model.enums.LogRecordDeviceState;
import com.mellano.ch.api.model.enums.LogRecordType;

import java.io.Serializable;
import java.util.Date;

public class StatisticRecord implements Serializable {

    private static final long serialVersionUID = 2017943169723613412L;

    private Date              startDate;
    private Date              endDate;
    private LogCategory       category;
    /**
     * Deprecated, yet still stored, settable, serialized and printed by toString.
     */
    @Deprecated
    private LogRecordType     type;
    private String            reason;
    private LogRecordDeviceState        deviceState;
    private String            sensorName;
    private String            scenarioName;
    private Id                gatewayId;
    private String            username;
    /**
     * Starts at 0; this class never increments it, and the total comes from setNumberOfEvents.
     */
    private long              numberOfEvents;
    private long              logConfigId;
    /**
     * Deprecated like type; a record never given a value holds 0 here.
     */
    @Deprecated
    private long              externalLogRecordReasonId;
    private String            message;

    /**
     * The only way to build a record, since no no-argument constructor exists. None of the three
     * values is checked for null, and endDate is not checked against startDate. The dates are
     * stored as given, not copied.
     */
    public StatisticRecord(Date startDate, Date endDate, Id gatewayId) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.gatewayId = gatewayId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public LogCategory getCategory() {
        return category;
    }

    public void setCategory(LogCategory category) {
        this.category = category;
    }

    public LogRecordType getType() {
        return type;
    }

    public void setType(LogRecordType type) {
        this.type = type;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public LogRecordDeviceState getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(LogRecordDeviceState deviceState) {
        this.deviceState = deviceState;
    }

    public String getSensorName() {
        return sensorName;
    }

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }

    public String getScenarioName() {
        return scenarioName;
    }

    public void setScenarioName(String scenarioName) {
        this.scenarioName = scenarioName;
    }

    public Id getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(Id gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public long getNumberOfEvents() {
        return numberOfEvents;
    }

    public void setNumberOfEvents(long numberOfEvents) {
        this.numberOfEvents = numberOfEvents;
    }

    public long getLogConfigId() {
        return logConfigId;
    }

    public void setLogConfigId(long logConfigId) {
        this.logConfigId = logConfigId;
    }

    public long getExternalLogRecordReasonId() {
        return this.externalLogRecordReasonId;
    }

    public void setExternalLogRecordReasonId(long externalLogRecordReasonId) {
        this.externalLogRecordReasonId = externalLogRecordReasonId;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Prints every field, null ones included, with numberOfEvents second and endDate near the
        // end rather than next to startDate.
        return "StatisticRecord [startDate=" + startDate + ", numberOfEvents=" + numberOfEvents + ", category=" + category + ", type=" + type + ", reason=" + reason + ", deviceState=" + deviceState + ", sensorName=" + sensorName + ", scenarioName=" + scenarioName + ", gatewayId=" + gatewayId
                       + ", username=" + username + ", logConfigId=" + logConfigId + ", externalLogRecordReasonId=" + externalLogRecordReasonId + ", endDate=" + endDate + ", message=" + message + "]";
    }

}
