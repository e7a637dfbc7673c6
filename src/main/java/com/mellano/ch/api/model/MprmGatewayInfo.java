/*
 * Holds a flat, mutable snapshot of one gateway's identity, connection state, tenant, whitelist
 * state and installed software. It does no validation and derives no values. Every field starts
 * null and stays null until its setter is called, and each getter returns exactly what was stored.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.MprmGatewayStatus;
import com.mellano.ch.api.model.enums.WhitelistStatus;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

/**
 * Simple mapping of gateway attributes, provided by MPRM
 */
public class MprmGatewayInfo implements Serializable{

    private static final long serialVersionUID = 1L;
    /**
     * Protected fields, so subclasses and classes in this package can read and write them without
     * going through the accessors.
     */
    protected String nodePath;
    protected String serial;
    protected MprmGatewayStatus status;
    protected String host;
    /**
     * Date is mutable and is stored and returned by reference, so changing the Date obtained from
     * getLastOnline changes this object's value.
     */
    protected Date lastOnline;
    protected String tenant;
    protected WhitelistStatus wlStatus;
    /**
     * Both maps are kept and returned as given, so caller and object share one map instance, and a
     * map never set stays null.
     */
    protected Map<String,String> applications;
    protected Map<String,String> firmware;

    public String getNodePath() {
        return nodePath;
    }
    public void setNodePath(String nodePath) {
        this.nodePath = nodePath;
    }
    public String getSerial() {
        return serial;
    }
    public void setSerial(String serial) {
        this.serial = serial;
    }
    public MprmGatewayStatus getStatus() {
        return status;
    }
    public void setStatus(MprmGatewayStatus status) {
        this.status = status;
    }
    public String getHost() {
        return host;
    }
    public void setHost(String host) {
        this.host = host;
    }
    public Date getLastOnline() {
        return lastOnline;
    }
    public void setLastOnline(Date lastOnline) {
        this.lastOnline = lastOnline;
    }
    public String getTenant() {
        return tenant;
    }
    public void setTenant(String tenant) {
        this.tenant = tenant;
    }
    public WhitelistStatus getWlStatus() {
        return wlStatus;
    }
    public void setWlStatus(WhitelistStatus wlStatus) {
        this.wlStatus = wlStatus;
    }
    public Map<String, String> getApplications() {
        return applications;
    }
    public void setApplications(Map<String, String> applications) {
        this.applications = applications;
    }
    public Map<String, String> getFirmware() {
        return firmware;
    }
    public void setFirmware(Map<String, String> firmware) {
        this.firmware = firmware;
    }
    @Override
    public String toString() {
        // Dates print through Date.toString in the JVM's default time zone, and maps through
        // Map.toString as {key=value, ...}.
        return "MprmGatewayInfo [nodePath=" + nodePath + ", serial=" + serial + ", status=" + status + ", host=" + host
                + ", lastOnline=" + lastOnline + ", tenant=" + tenant + ", wlStatus=" + wlStatus
                + ", applications=" + applications + ", firmware=" + firmware
                + "]";
    }
    

}
