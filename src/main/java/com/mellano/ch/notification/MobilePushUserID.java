package com.mellano.ch.notification;

import com.mellano.ch.notification.enums.DeviceType;

import java.io.Serializable;

/**
 * Identifies one push target: a device token plus its gateway, user and device details. Carries a
 * push counter that callers increment and reset; nothing here synchronizes it.
 */
public class MobilePushUserID implements Serializable {

    private static final long serialVersionUID = 6183658136851224166L;

    /*
     * Holds device token
     */
    private String mToken;

    /*
     * Holds the gateway ID of the push message
     */
    private long mGatewayId;


    /*
     * Holds the user name of the site owner or site user.
     */
    private String mUserName;

    /*
     * Holds the device name of the site user
     */
    private String mDeviceName;

    /*
     * Holds the device type of the site user
     */
    private DeviceType mDeviceType;

    /**
     * Free text, as reported by the device. It stays null until set.
     */
    private String mDeviceModel;

    private String mSystemVersion;

    /*
     * The number of push messages sent to this ID
     */
    private int mPushMessageCounter = 0;

    public String getDeviceModel() {
        return mDeviceModel;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public DeviceType getDeviceType() {
        return mDeviceType;
    }

    public long getGatewayId() {
        return mGatewayId;
    }

    public int getPushMessageCounter() {
        return mPushMessageCounter;
    }

    public String getSystemVersion() {
        return mSystemVersion;
    }

    public String getToken() {
        return mToken;
    }

    public String getUserName() {
        return mUserName;
    }


    /**
     * If one instance is shared across threads, callers must synchronize around this call.
     */
    public void incPushMessageCounter() {
        mPushMessageCounter += 1;
    }

    /**
     * The counter starts at 0 and returns to 0 here. The setter below accepts any int, including
     * negatives.
     */
    public void resetPushMessageCounter() {
        mPushMessageCounter=0;

    }
    public void setDeviceModel(String deviceModel) {
        mDeviceModel = deviceModel;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public void setDeviceType(DeviceType deviceType) {
        mDeviceType = deviceType;
    }

    public void setGatewayId(long gatewayId) {
        mGatewayId = gatewayId;
    }

    public void setPushMessageCounter(int pushMessageCounter) {
        mPushMessageCounter = pushMessageCounter;
    }

    public void setSystemVersion(String systemVersion) {
        mSystemVersion = systemVersion;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }
}
