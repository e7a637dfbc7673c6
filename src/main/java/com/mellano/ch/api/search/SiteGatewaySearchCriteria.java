/*
 * Declares the searchable fields for queries over SiteGatewayDetails; each static field pairs that
 * entity class with a name key, and callers wrap a field in a criteria item and add it through
 * addSearchCriteriaItem. SearchCriteria.findItem matches items through SearchableField.equals,
 * which compares concrete class, entity type and name, so each key must stay unique within this
 * class. String fields default to CONTAINS unless EXACT_MATCH is passed, and here USERNAME,
 * SERIAL, BOX_MODEL, DEVICE_TYPE, SITE_REFERENCE and EXTERNAL_ID are exact. The SERIAL constant
 * carries the key GATEWAY_SERIAL, so name-based checks such as isItemExist must use that key.
 * @XmlSeeAlso adds SiteGatewayDetails to the JAXB binding context.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.SiteGatewayDetails;

import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Site gateway search criteria
 * 
 * 
 */
@XmlSeeAlso(SiteGatewayDetails.class)
public class SiteGatewaySearchCriteria extends SearchCriteria<SiteGatewayDetails> {

	/**
	 * An explicit serialVersionUID fixes the stream identifier, so serialized criteria do not
	 * depend on a value the JVM would otherwise compute from the class structure.
	 */
	private static final long serialVersionUID = 1L;

    /** The Constant SITE_ID. */
	public static LongField<SiteGatewayDetails> SITE_ID = new LongField<SiteGatewayDetails>(SiteGatewayDetails.class, "SITE_ID");
    /** The Constant FIRST_NAME. */
	public static StringField<SiteGatewayDetails> FIRST_NAME = new StringField<SiteGatewayDetails>(SiteGatewayDetails.class, "FIRST_NAME");
	/** The Constant LAST_NAME. */
	public static StringField<SiteGatewayDetails> LAST_NAME = new StringField<SiteGatewayDetails>(SiteGatewayDetails.class, "LAST_NAME");
    /** The Constant USERNAME. */
	public static StringField<SiteGatewayDetails> USERNAME = new StringField<SiteGatewayDetails>(SiteGatewayDetails.class, "USERNAME", StringMatchingOption.EXACT_MATCH);
    /** The Constant MOBILE_PHONE. */
	public static StringField<SiteGatewayDetails> MOBILE_PHONE = new StringField<SiteGatewayDetails>(SiteGatewayDetails.class, "MOBILE_PHONE");
	/** The Constant SERIAL. */
	public static StringField<SiteGatewayDetails> SERIAL = new StringField<SiteGatewayDetails>(SiteGatewayDetails.class, "GATEWAY_SERIAL", StringMatchingOption.EXACT_MATCH);
	/** The Constant CONNECTION_TYPE. */
    public final static EnumField<SiteGatewayDetails> CONNECTION_TYPE = new EnumField<SiteGatewayDetails>(SiteGatewayDetails.class, "CONNECTION_TYPE");
    /** The Constant USER_TYPE. */
    public final static EnumField<SiteGatewayDetails> USER_TYPE = new EnumField<SiteGatewayDetails>(SiteGatewayDetails.class, "USER_TYPE");
	/** The Constant BOX_MODEL. */
    public static StringField<SiteGatewayDetails> BOX_MODEL = new StringField<SiteGatewayDetails>(SiteGatewayDetails.class, "BOX_MODEL", StringMatchingOption.EXACT_MATCH);
	/** The Constant DEVICE_TYPE. */
    public static StringField<SiteGatewayDetails> DEVICE_TYPE = new StringField<SiteGatewayDetails>(SiteGatewayDetails.class, "DEVICE_TYPE", StringMatchingOption.EXACT_MATCH);
	/** The Constant SITE_REFERENCE. */
	public static StringField<SiteGatewayDetails> SITE_REFERENCE = new StringField<SiteGatewayDetails>(SiteGatewayDetails.class, "SITE_REFERENCE", StringMatchingOption.EXACT_MATCH);
	/** The Constant EXTERNAL_ID. */
    public static StringField<SiteGatewayDetails> EXTERNAL_ID = new StringField<SiteGatewayDetails>(SiteGatewayDetails.class, "EXTERNAL_ID", StringMatchingOption.EXACT_MATCH);
	/** The Constant SUBSCRIBER_GATEWAY_ID. */
	public static LongField<SiteGatewayDetails> SUBSCRIBER_GATEWAY_ID = new LongField<SiteGatewayDetails>(SiteGatewayDetails.class, "SUBSCRIBER_GATEWAY_ID");
	/** The Constant ACTIVATION_DATE. */
	public static DateField<SiteGatewayDetails> ACTIVATION_DATE = new DateField<SiteGatewayDetails>(SiteGatewayDetails.class, "ACTIVATION_DATE");
}
