/*
 * Pairs each usage behaviour report column with the camelCase header text that getReportHeader
 * returns.
 */
package com.mellano.ch.api.model.enums;

/**
 * values() gives the constants in this order, from SITE_ID first to USED_STORAGE last.
 */
public enum UsageBehaviorReportHeaders {
    SITE_ID("siteId"),
    SITE_REFERENCE("siteReference"),
    GATEWAY_ID("gatewayId"),
    OFFERS_LIST("offersList"),
    ACCOUNT_USERS("accountUsers"),
    ALL_DEVICES("allDevices"),
    VIDEO_DEVICES("videoDevices"),
    SECURITY_DEVICES("securityDevices"),
    ACTIVE_SCENARIOS("activeScenarios"),
    IMAGES("images"),
    VIDEOS("videos"),
    SECURITY_MOBILE("securityMobile"),
    SECURITY_WEB("securityWeb"),
    SECURITY_IFTTT("securityIfttt"),
    SECURITY_ALEXA("securityAlexa"),
    SECURITY_GOOGLE("securityGoogle"),
    SECURITY_DEVICE("securityDevice"),
    HA_MOBILE("haMobile"),
    HA_WEB("haWeb"),
    HA_IFTTT("haIfttt"),
    HA_ALEXA("haAlexa"),
    HA_GOOGLE("haGoogle"),
    VIDEO_SESSION_WEB("videoSessionWeb"),
    /**
     * Header text is not always derived from the constant name: VIDEOS_SESSION_MOBILE carries
     * "videoSessionMobile", so take text from getReportHeader, not name().
     */
    VIDEOS_SESSION_MOBILE("videoSessionMobile"),
    VIDEO_RECORD_WEB("videoRecordWeb"),
    VIDEO_RECORD_MOBILE("videoRecordMobile"),
    VIDEO_RECORD_ALERT("videoRecordAlert"),
    USED_STORAGE("usedStorage");

    private String reportHeader;

    /**
     * Runs once per constant and sets reportHeader, which nothing in this enum reassigns.
     */
    private UsageBehaviorReportHeaders(String reportHeader) {
        this.reportHeader = reportHeader;
    }

    public String getReportHeader(){
        return this.reportHeader;
    }
}
