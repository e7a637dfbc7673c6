/*
 * Holds values shared across the code: the CH provider marker, localization keys and section
 * labels, request and log parameter names, size limits and defaults. APIUtil reads CH_PROVIDER to
 * choose its argument layout and compares THERMOSTAT against a record's reference object name.
 */
package com.mellano.ch.utils;

public class Constants {

    /**
     * These are boxed Long objects, so compare them with equals; == compares object references.
     */
    public static final Long 	OLD_DEVICES_ID 				= -1L;
	public static final Long 	INCLUDE_OLD_DEVICES_ID 		= 0L;
	/**
	 * APIUtil treats a log record whose provider is set and differs from this value as external
	 * and gives it the fixed argument layout; the comparison is case-sensitive.
	 */
	public static final String 	CH_PROVIDER					= "CH";
    public static final String	LOCALIZATION_KEY_SEPARATOR = ".";
	public static final String	LOCALIZATION_NAME_FIELD_KEY = "name";
    public static final String	HIGHLIGHTS = "Highlights";
    public static final String	SPECIFICATIONS = "Specifications";
    public static final String	INCLUDED_SERVICES = "Included services";
    public static final String	GATEWAY_INFO = "Gateway Info";
    public static final String	HOW_TO_INSTALL = "How to install";
    public static final String	HOW_DOES_WORK = "How does it work";
    public static final String	UNLISTED = "Unlisted";
    public static final String DESCRIPTION = "Description";
    public static final String FREE_TRIAL_OFFER = "FREE TRIAL";
    public static final String ADDITIONAL_CONTENT = "Additional content";
    public static final String LOCALIZATION_FUNCTIONALITY_ENTITY_KEY = "Functionality";
    public static final String LOCALIZATION_LOG_ENTITY_KEY = "Log";
    public static final String LOCALIZATION_SECURITY_PANEL_CONFIG__ENTITY_KEY = "SecurityPanelConfiguration";
    public static final String	PRODUCT_LOCALIZATION_ENTITY_KEY = "Product";
    public static final String	GENERAL_INFO = "general";
	/**
	 * Equals PRODUCT_LOCALIZATION_ENTITY_KEY, then LOCALIZATION_KEY_SEPARATOR, then
	 * LOCALIZATION_NAME_FIELD_KEY: "Product" + "." + "name".
	 */
	public static final String PRODUCT_NAME_LOCALIZATION_ENTITY_KEY = "Product.name";
	/**
	 * Built the same way, from the product entity key, the separator and the field "description".
	 */
	public static final String PRODUCT_DESCRIPTION_LOCALIZATION_ENTITY_KEY = "Product.description";
    public static final String	TYCO_MANUFACTURE_NAME = "Tyco";
    public static final String SCENARIO_NAME = "scenarioName";
    public static final String SUBSCRIPTION = "subscription";


	// ALS Params
    public static final String	USER_NAME = "userName";
    public static final String	TITLE_TEXT = "titleText";
    public static final String	USER_CODE  = "userCode";
    public static final String	DEVICE_OPERATED  = "deviceOperated";
    public static final String	SCENARIO_ACTION_STATUS  = "scenarioActionStatus";
    public static final String	SCENARIO_ACTION_TYPE  = "scenarioActionType";
    /**
     * Matched case-sensitively against a scenario action's reference object name, where a match
     * makes APIUtil put 0 in argument slot 2.
     */
    public static final String THERMOSTAT ="THERMOSTAT";
    public static final String	ADT_BRANDING  = "adt";
    public static final String	MAP_TYPE = "mapType";
    public static final String	LATITUDE = "latitude";
    public static final String	LONGITUDE = "longitude";
    public static final String	RADIUS = "radius";
    public static final String	ZOOM = "zoom";
    public static final String QUESTION_MARK = "?";

    // Param names
    public static final String	USER_CODE_PARAM     = "userId";
    public static final String	DEVICE_PARAM        = "device";
    public static final String	PARTITION_PARAM     = "partition";
    public static final String	OPERATOR_PARAM      = "operator";
    public static final String	STORAGE_THRESHOLD   = "storageThreshold";
    public static final String	USER_DISPLAY_NAME   = "userDisplayName";
    public static final String	RECORDED_VIDEO_ID = "recordedVideoId";
    
    public static final int MAX_USER_SITES_NUM 		= 10;
	public static final int MAX_SITE_USERS_NUM 		= 50;
    /**
     * A long 1, while DEFAULT_PARTITION_NAME below is the string "1"; the two types do not compare
     * equal.
     */
    public static final long DEFAULT_USER_CODE = 1;

    public static final String DEFAULT_PARTITION_NAME="1";
    public static final String	DEVICE_PRODUCT_ID = "deviceProductId";
    public static final String  DEVICE_TYPE = "deviceType";
	public static final String	DEVICE_STATE = "deviceState";
    
}
