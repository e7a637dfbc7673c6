/*
 * Records one mobile device registration for a user: its ids, the push device token, the device
 * type and descriptive strings, and a username. A token is built empty and filled by setters,
 * built from all nine values, or copied from another token. generateMobilePushUserId then maps the
 * fields onto a new MobilePushUserID for the notification package. The deprecated gatewayId is
 * still set by both filling constructors and still passed on to the generated MobilePushUserID
 * when present.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.notification.MobilePushUserID;
import com.mellano.ch.notification.enums.DeviceType;

import java.io.Serializable;

public class MobileToken implements Serializable {

    private static final long serialVersionUID = 1L;

    private Id mobileTokenId;

    private Id userId;

    /**
     * Still written by the nine-argument and copy constructors and read by
     * generateMobilePushUserId, so removing it changes all three.
     */
    @Deprecated
    private Id gatewayId;

    private String deviceToken;

    private DeviceType deviceType;

    private String deviceModel;

    private String deviceName;

    private String systemVersion;

    private String username;

    public MobileToken(Id mobileTokenId, Id userId, Id gatewayId,
            String deviceToken, DeviceType deviceType, String deviceModel,
            String deviceName, String systemVersion, String username) {
        super();
        this.mobileTokenId = mobileTokenId;
        this.userId = userId;
        this.gatewayId = gatewayId;
        this.deviceToken = deviceToken;
        this.deviceType = deviceType;
        this.deviceModel = deviceModel;
        this.deviceName = deviceName;
        this.systemVersion = systemVersion;
        this.username = username;
    }

    public MobileToken() {
    }

    /**
     * The new token shares copy's Id, String and enum references; only the MobileToken object
     * itself is new. A null copy throws NullPointerException at the first field read.
     */
    public MobileToken(MobileToken copy) {

        // Arguments must follow the nine-parameter order exactly; swapping two Id or two String
        // arguments still compiles and silently moves values between fields.
        this(copy.mobileTokenId, copy.userId, copy.gatewayId,
                copy.deviceToken, copy.deviceType, copy.deviceModel,
                copy.deviceName, copy.systemVersion, copy.username);
    }

    /**
     * @return the mobileTokenId
     */
    public Id getMobileTokenId() {
        return mobileTokenId;
    }

    /**
     * @param mobileTokenId
     *            the mobileTokenId to set
     */
    public void setMobileTokenId(Id mobileTokenId) {
        this.mobileTokenId = mobileTokenId;
    }

    /**
     * @return the userId
     */
    public Id getUserId() {
        return userId;
    }

    /**
     * @param userId
     *            the userId to set
     */
    public void setUserId(Id userId) {
        this.userId = userId;
    }

    /**
     * @return the gatewayId
     */
    @Deprecated
    public Id getGatewayId() {
        return gatewayId;
    }

    /**
     * @param gatewayId
     *            the gatewayId to set
     */
    @Deprecated
    public void setGatewayId(Id gatewayId) {
        this.gatewayId = gatewayId;
    }

    /**
     * @return the deviceToken
     */
    public String getDeviceToken() {
        return deviceToken;
    }

    /**
     * @param deviceToken
     *            the deviceToken to set
     */
    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /**
     * @return the deviceType
     */
    public DeviceType getDeviceType() {
        return deviceType;
    }

    /**
     * @param deviceType
     *            the deviceType to set
     */
    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * @return the deviceModel
     */
    public String getDeviceModel() {
        return deviceModel;
    }

    /**
     * @param deviceModel
     *            the deviceModel to set
     */
    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * @return the deviceName
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * @param deviceName
     *            the deviceName to set
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * @return the systemVersion
     */
    public String getSystemVersion() {
        return systemVersion;
    }

    /**
     * @param systemVersion
     *            the systemVersion to set
     */
    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    /**
     * @return the username
     */
    public String getUsername() {
        return username;
    }

    /**
     * @param username
     *            the username to set
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Builds a fresh MobilePushUserID on each call. Only the device fields, token, username and
     * gateway id are carried over; mobileTokenId and userId are not set on the result.
     */
    public MobilePushUserID generateMobilePushUserId() {
        MobilePushUserID result = new MobilePushUserID();

        result.setDeviceModel(this.getDeviceModel());
        result.setDeviceName(this.getDeviceName());
        result.setDeviceType(this.getDeviceType());

        // Guards the getLongId call; without a gateway the result's gateway id keeps whatever
        // default MobilePushUserID gives it. Example: a gatewayId whose long id is 42 yields
        // setGatewayId(42).
        if (this.getGatewayId() != null) {
            result.setGatewayId(this.getGatewayId().getLongId());
        }

        result.setSystemVersion(this.getSystemVersion());
        // Field names differ between the two classes: deviceToken goes to setToken and username
        // goes to setUserName.
        result.setToken(this.getDeviceToken());
        result.setUserName(this.getUsername());

        return result;
    }

    @Override
    public String toString() {
        // Each field is written on its own line after its name, and null fields print as "null".
        StringBuffer sb = new StringBuffer();

        sb.append("MobileToken [\n  mobileTokenId=");
        sb.append(mobileTokenId);
        sb.append(",\n  userId=");
        sb.append(userId);
        sb.append(",\n  gatewayId=");
        sb.append(gatewayId);
        sb.append(",\n  deviceToken=");
        sb.append(deviceToken);
        sb.append(",\n  deviceType=");
        sb.append(deviceType);
        sb.append(",\n  deviceModel=");
        sb.append(deviceModel);
        sb.append(",\n  deviceName=");
        sb.append(deviceName);
        sb.append("\n,  systemVersion=");
        sb.append(systemVersion);
        sb.append("\n,  username=");
        sb.append(username);
        sb.append("\n]");

        return sb.toString();
    }
}
