/*
 * Fixed catalogue of fault codes, each constant pairing a four-digit string code with a short
 * English description. CHRuntimeException stores one of these constants, falls back to
 * GENERAL_ERROR when none is given, and uses the description as its message when no other text is
 * supplied. Subclasses such as DeviceNotFoundException pick a single constant and add their own
 * formatted detail. Codes are written out explicitly rather than derived from position, so they
 * stay the same if constants are reordered; ordinal() and compareTo would change.
 */
package com.mellano.ch.api.exception;

/**
 * This class contains the list of CH Error Codes
 * 
 */
public enum CHFaults {
    /**
     * GENERAL_ERROR ("0000") is the fallback fault for the CHRuntimeException constructors that
     * take no CHFaults value. Codes rise by one in declaration order, here "0000" to "0013", and
     * continue without gaps down to "0142".
     */
    GENERAL_ERROR("0000", "General error"), ACCOUNT_DISABLED("0001", "User account is disabled"), AUTHENTICATION_FAIL(
            "0002", "Fail to authenticate user/account"), AUDIO_MSG_NOT_FOUND("0003",
            "Audio message was not found"), BILLABLE_ACTION_EXIST("0004", "Billable action already exists"), BILLABLE_ACTION_NOT_FOUND(
            "0005", "Billable action not found"), CUSTOMER_NOT_FOUND("0006", "Customer not found"), DEVICE_NOT_FOUND(
            "0007", "Device not found"), DIALED_PREFIX_CONSTRAINT_FAIL("0008",
            "Diailed prefix constraint failure"), GATEWAY_COMMAND_FAIL("0009",
            "Gateway command failure"), GATEWAY_NOT_FOUND("0010", "Gateway not found"), GATEWAY_UPLOAD_FAIL("0011",
            "Fail to upload gateway"), ILLEGAL_ARGUMENT_VALUE(
            "0012", "Illegal argument value"), INVOICE_NOT_FOUND("0013", "Invoice not found"),
    /**
     * Nothing checks at runtime that codes are unique, and two constants given the same string
     * would both compile. A new entry should therefore take the next unused value, currently
     * "0143", rather than reuse one already listed.
     */
    EMAIL_ADDRESS_ALREADY_EXIST("0014", "Email address already exists"), SEND_EMAIL_FAIL("0015",
            "Fail to send email"), MEDIA_SERVICE_ERROR("0016", "Media service general error"),
    /**
     * Descriptions are fixed text with no MessageFormat placeholders. Exceptions that need to name
     * an entity, such as CustomerNotFoundException, pass their own formatted message and use the
     * constant only for its code.
     */
    JMS_MESSAGE_PUBLISH_FAIL("0017", "Fail to publish JMS message"), MANDATORY_PARAMETER_MISSING("0018",
            "Mandatory parameter is missing"), PRICE_PLAN_NOT_FOUND("0019",
            "Priceplan is missing"), MULTI_MEDIA_NOT_FOUND("0020",
            "Multi-media file was not found"), PRIMARY_SUBSCRIBTION_MISSING("0021",
            "Missing primary subscription"), OPERATOR_ALREADY_EXIST("0022", "Operator already exists"),
    /**
     * Codes are strings with leading zeros, so "0023" must be compared as text. Integer.parseInt
     * gives 23 but loses the padding, and string order matches numeric order only while every code
     * keeps exactly four digits.
     */
    OPERATOR_NOT_FOUND("0023", "Operator is not found"), OPTION_EXISTS_PREVIOUS_ORDER("0024",
            "Customer has already ordered the option in previous order"), ORDER_NOT_FOUND("0025",
            "Order not found"), ORDER_PAYMENT_ERROR("0026",
            "Error occur during the order payment"), PRODUCT_OUT_OF_STOCK("0027",
            "Product is out of stock"), PAYMENT_EXCEPTION("0028",
            "Error occur during the payment"), PUBLISHED_OBJECT_MODIFICATION("0029",
            "Modification of published object is not allowed"), RELEASE_ALREADY_PUBLISHED("0030",
            "Release is already published"), RELEASE_NOT_FOUND("0031", "Release is not found"), SCENARIO_NOT_FOUND(
            "0032", "Scenario is not found"), SEARCH_FAILED("0033",
            "Error occur during the search"), BOX_ALREADY_ACTIVATED("0034",
            "Box with such serial number was already activated"), SERIAL_NOT_FOUND("0035",
            "Serial number not found"), SERVICE_UNHANDLED_EXCEPTION("0036",
            "Service unhandled exception"), SUBSCRIPTION_NOT_FOUND("0037",
            "Subscription is not found"), SUBSCRIPTION_TYPE_EXISTS("0038",
            "Subscription type already exists"), SUBSCRIPTION_TYPE_NOT_FOUND("0039",
            "Subscription type is not found"), TOKEN_EXPIRED("0040",
            "Authentication token expired"), PRODUCT_NOT_ACTIVE("0041",
            "Product is not active"), USER_NOT_FOUND("0042",
            "User is not found"), BILLABLE_ACTION_BILLING_ERROR("0043",
            "Error occur while charging customer for a billable action"), COUNTRY_CODE_NOT_FOUND("0044",
            "Country code is not found"), LOCAL_AREA_CODE_NOT_FOUND("0045",
            "Local area code is not found"), ACCESS_DENIED("0046",
            "Access denied"), REGISTRATION_NOT_CONFIRMED("0047",
            "Registration was not confirmed"), DEVICE_ATTRIBUTE_NOT_FOUND("0048",
            "Device attribute is not found"), USER_ALREADY_EXIST("0049",
            "User already exists"), ROLE_NOT_FOUND("0050", "Role not found"), ROLE_ALREADY_EXIST("0051",
            "Role already exists"), PRIVILEGE_NOT_FOUND("0052",
            "Privilege not found"), PRIVILEGE_ALREADY_EXIST("0053",
            "Privilege already exists"), ACCOUNT_NOT_CONFIRMED("0054",
            "User account not confirmed"), HEALTH_CARE_PROGRAM_NOT_FOUND("0055",
            "Health care program with given id not found"), ANSWER_ALREADY_EXIST("0056",
            "Answer already exists"), ANSWER_NOT_FOUND("0057",
            "Answer with given Id not found"), QUESTION_NOT_FOUND("0058",
            "Question with given Id not found"), MEASUREMENT_TYPE_NOT_MATCH_DEVICE("0059",
            "Input measurement type is not supported by device"), MISSING_MEASUREMENT_TYPE("0060",
            "At least one of the measurement types is missing"), INVALID_RULE("0061",
            "Rule has invalid structure"), RULE_ENGINE_EXCEPTION("0062",
            "Rule engine failure"), SMS_FAILURE_EXCEPTION("0063",
            "SMS failure"), INSTITUTION_ALREADY_EXIST("0064",
            "Institution with a given name already exists"), LOCATION_ALREADY_EXIST("0065",
            "Location with a given name already exists"), PHONE_NUMBER_FORMAT_IS_WRONG("0066",
            "Phone number format is wrong"), SAME_PASSWORD_ALREADY_EXISTS("0067",
            "Not allowed to change the password to same password"), ROLE_IS_ATTACHED_EXEPTION("0068",
            "Role is attached to other user"), INSTITUTION_NOT_FOUND("0069",
            "Institution with given Id not found"), DIALED_PREFIX_ALREADY_EXIST("0070",
            "Dialed prefix cannot be created, because it already exists"), PRIMARY_SUBSCRIPTION_EXISTS_PREVIOUS_ORDER(
            "0071", "Customer has already ordered the primary offer in previous order"), PRODUCT_NOT_FOUND("0072",
            "Product not found"), DEVICE_ALREADY_EXIST("0073",
            "Failed to add device to gateway because device of such type already exist"), MANUFACTURER_PRODUCTS_UPLOAD_FAIL(
            "0074", "Fail to upload manufacturer products"), VERTICAL_PERMISSION_MISSING("0075",
            "At least one vertical permission should be selected"), NON_UNIQUE("0076",
            "Non unique value"), FAILED_TO_START_VIDEO("0077",
            "Unable to start video. Please try again later."), OFFER_NOT_FOUND("0078",
            "Offer not found"), PROMO_NOT_FOUND("0079", "Promo code not found"),
    /**
     * Blank lines and line breaks between constants carry no meaning. The constants form one
     * comma-separated list that ends at the semicolon after INVALID_SCENARIO_ACTION.
     */
    INVALID_PROMO("0080", "Invalid promo code"), FAILED_READ_FILE("0081", "Failed to read file"),

    /**
     * PASSWORD_RECOVERY_LOCKOUT's description is a whole user-facing sentence. When an exception
     * is built from this fault alone, CHRuntimeException passes the sentence through unchanged as
     * the message.
     */
    GATEWAY_NO_INTERNET_CONNECTION("0082", "No internet connection"), BOX_MODEL_NOT_MATCH_ORDERED_BOX("0083",
            "Box model does not match the ordered offer box model"), PASSWORD_RECOVERY_LOCKOUT(
            "0084",
            "Manual password recovery temporary unavailable due to numerous unsuccesfull attempts. Please access service provider."), INVALID_PASSWORD(
            "0085", "Invalid password"), SERVICE_ALREADY_EXIST_IN_ORDER("0086",
            "Customer has already have or ordered the service"), NO_RUNNING_WOWZA_FOUND("0087",
            "No running wowza found"), SUBSCRIPTION_SUSPENDED("0088",
            "Subscription is already suspended"), SUBSCRIPTION_NOT_SUSPENDED("0089",
            "Subscription not suspended"), OFFER_ALREADY_ASSOCIATED("0090", "Offer already associated"),
    OFFER_NOT_SUBSCRIBED("0091", "Offer not subscribed"), CANNOT_UNSUBSCRIBE_LAST_OFFER("0092",
            "Not possible to unsubscribe the last offer"), USERNAME_FORMAT_IS_WRONG("0093",
            "User name format is wrong"), USER_NOT_SUSPENDED("0094",
            "User not suspended"), USER_NOT_MAIN("0095", "Not main user"), OFFER_NOT_EXTENDED_OFFER("0096",
            "Not extended offer"), ACCOUNT_NOT_ACCTIVATED("0097",
            "User account not activated"), USER_ALREADY_SUSPENDED("0098",
            "User already suspended"), TENANT_CONTEXT_NOT_FOUND("0099",
            "Missing tenant application context"), USER_ALREADY_IN_MAINTENANCE_MODE("0100",
            "User already in maintenance mode"), EMAIL_INVALID_FORMAT("0101",
            "Invalid format of email"), FILE_NOT_FOUND("0102", "File not found"),
    SUBSCRIBER_COMPLETED_REGISTRATION("0103", "User completed the registration process"), OFFER_NOT_PRIMARY("0104",
            "Not primary offer"), TENANT_ID_MISSING("0105", "Tenant identifier is missing"),
    SERVICE_NOT_SUBSCRIBED("0106", "Service not subscribed"), DELETE_SUBSCRIBER_FAILED("0107",
            "Failed to delete subscriber"), OFFER_NOT_ACTIVE("0108", "Offer status not active"),

    /**
     * INVALID_SCENARIO_ACTION, code "0142", is the last constant. Further constants go before its
     * terminating semicolon, because the fields and constructor below must follow the complete
     * list.
     */
    OFFER_UNSUBSCRIBED("0109", "Offer unsbscribed"), SUBSCRIPTION_EXPIRED("0110",
            "Subscription expired"), SUBSCRIPTION_ACTIVE("0111",
            "Subscription already active"), SUBSCRIBER_ID_NOT_FOUND("0112",
            "SubscriberID does not exist"), UNIQUE_PRIVILEGE_FOUND("0113",
            "Only one unique privilege is allowed per role"), CANNOT_UNSUBSCRIBE_PRIMARY_OFFER("0114",
            "Primary offer cannot be unsubscribed"), PRICE_PLAN_ALREADY_EXIST("0115",
            "Pricing plan with givven name already exists"), MOBILE_PUSH_EXCEPTION("0116",
            "Mobile push notification failure"), SERVICE_CONDITION_EXCEPTION("0117",
            "Service condition evaluation failed"), VIDEO_ON_DEMAND_NOT_ALLOWED("0118",
            "Video on demand is not allowed"), OPERATION_NOT_ALLOWED("0119",
            "Operation is not allowed"), XSS_PROTECTION("0120", "XSS protection"), EXT_UNEXPECTED_ERROR("0121",
            "Phishing protection"), SCENARIO_ALREADY_EXIST(
            "0122", "Scenario with a given name already exists"), CUSTOMER_ALREADY_ACTIVATED("0123",
            "Customer account was already activated"), CONFLICTING_ROLES("0124",
            "User has no privilledge to create new user with given list of roles"), SUBSCRIPTION_DEACTIVATED("0125",
            "Subscription was deactivated"), MOTION_DEVICE_ARM_DISARM_FAILURE("0126",
            "Arm/Disarm of motion device is failure"), RELEASE_ALREADY_EXIST("0127",
            "Release with given name and version already exist"), CUSTOMER_ACCOUNT_ALREADY_EXIST("0128",
            "Customer account with same identifier already exist"), DEVICE_TYPE_NOT_SUPPORTED("0129",
            "This device type is not supported for this operation"), MISSING_BILLABLE_ACTION_IN_PRICE_PLAN("0130",
            "Missing billable action in a subscribed price plan"), CAMPAIGN_ALREADY_EXIST("0131",
            "Campaign with given name already exist"), INVALID_FILE_FORMAT("0132",
            "Invalid file format"), USER_STATUS_CHANGE_ERROR("0133",
            "Failed to change user status"), USER_SITE_NOT_FOUND("0134",
            "User site not found"), USER_SITE_ALREADY_EXIST("0135",
            "User site already exist"), USER_SITE_ALREADY_REGISTERED("0136",
            "User site already registered"), USER_REACHED_MAX_USER_SITES("0137",
            "User reached maximum allowable number of user sites"), SITE_REACHED_MAX_USER_SITES("0138",
            "Site reached maximum allowable number of user sites"), SITE_NOT_FOUND("0139",
            "Site not found"), SITE_ALREADY_EXIST("0140",
            "Site already exist"), USER_SITE_NOT_ACTIVE("0141",
            "User site is not active"), INVALID_SCENARIO_ACTION("0142", "Invalid scenario action for event");

    /**
     * Set once per constant by the constructor and never reassigned. Each constant is a single
     * shared instance, so getCode returns the same value everywhere, for example "0042" for
     * USER_NOT_FOUND.
     */
    private final String code;
    private final String description;

    /**
     * Enum constructors are implicitly private and run once per constant during class
     * initialisation. Arguments are stored without checks, so a null or duplicate code would be
     * accepted.
     */
    private CHFaults(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * CHRuntimeException hands this text to its superclass whenever it is built without an
     * explicit message, so the text becomes getMessage() of the thrown exception.
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * Overriding toString changes how a constant prints in logs and string concatenation; for
     * example, GENERAL_ERROR prints "Error code : 0000, description : General error".
     * CHRuntimeException.toString appends this text, while name() and valueOf still use the
     * identifier GENERAL_ERROR.
     */
    @Override
    public String toString() {
        return "Error code : " + code + ", description : " + description;
    }
}
