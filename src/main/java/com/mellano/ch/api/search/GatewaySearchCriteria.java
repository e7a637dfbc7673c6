/*
 * Defines the searchable fields for gateway details. Most string fields use exact matching;
 * MANUFACTURER_NAME is built without a matching option.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.GatewayDetails;

import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * JAXB learns the listed item types and GatewayDetails through this annotation, so criteria built
 * from them can be marshalled.
 */
@XmlSeeAlso({StringSearchCriteriaItem.class,LongSearchCriteriaItem.class,DateRangeSearchCriteriaItem.class,GatewayDetails.class})
public class GatewaySearchCriteria extends SearchCriteria<GatewayDetails>{
	
	private static final long serialVersionUID = 1L;

	public static StringField<GatewayDetails> MANUFACTURER_NAME = new StringField<GatewayDetails>(GatewayDetails.class,
			"MANUFACTURER_NAME");

	// Registered under the key "GATEWAY_SERIAL", not "SERIAL".
	public static StringField<GatewayDetails> SERIAL = new StringField<GatewayDetails>(GatewayDetails.class,
			"GATEWAY_SERIAL", StringMatchingOption.EXACT_MATCH);
	
	public static StringField<GatewayDetails> TENANT_ID = new StringField<GatewayDetails>(GatewayDetails.class,
			"TENANT_ID", StringMatchingOption.EXACT_MATCH);
	
	public static StringField<GatewayDetails> VERSION = new StringField<GatewayDetails>(GatewayDetails.class,
			"VERSION", StringMatchingOption.EXACT_MATCH);


	public static DateField<GatewayDetails> CREATION_DATE = new DateField<GatewayDetails>(GatewayDetails.class,
			"CREATION_DATE");
	
	
	public static EnumField<GatewayDetails> STATUS = new EnumField<GatewayDetails>(GatewayDetails.class,
			"STATUS");
	
	// Registered under the key "ACTIVATION". It is an exact-match string field, unlike STATUS,
	// which is an enum field.
	public static StringField<GatewayDetails> ACTIVATION_STATE = new StringField<GatewayDetails>(GatewayDetails.class,
			"ACTIVATION", StringMatchingOption.EXACT_MATCH);
}
