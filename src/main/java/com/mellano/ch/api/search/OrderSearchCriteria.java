/*
 * Declares the searchable fields for Order queries: identifiers and their list forms, status and
 * user type enums, name and reference strings, site fields and an order date. XmlSeeAlso registers
 * the string, long and date-range criteria item classes with JAXB alongside this class.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.Order;

import javax.xml.bind.annotation.XmlSeeAlso;

@XmlSeeAlso({ StringSearchCriteriaItem.class, LongSearchCriteriaItem.class, DateRangeSearchCriteriaItem.class })
public class OrderSearchCriteria extends SearchCriteria<Order> {

	private static final long serialVersionUID = 1L;

	public static final EnumField<Order> USER_TYPE = new EnumField<Order>(
			Order.class, "USER_TYPE");
	// ASSIGNED_TO, ORDER_REF, SITE_REFERENCE and USERNAME use EXACT_MATCH; FIRST_NAME, LAST_NAME
	// and OFFER_NAME pass no matching option.
	public static StringField<Order> ASSIGNED_TO = new StringField<Order>(
			Order.class, "ASSIGNED_TO", StringMatchingOption.EXACT_MATCH);
	public static StringField<Order> ORDER_REF = new StringField<Order>(
			Order.class, "ORDER_REF", StringMatchingOption.EXACT_MATCH);
	// The third argument "Offer.name" is a document field name, not a matching option.
	public static StringField<Order> OFFER_NAME = new StringField<Order>(
			Order.class, "OFFER_NAME", "Offer.name");
	public static EnumField<Order> STATUS = new EnumField<Order>(Order.class,
			"STATUS");
	public static LongField<Order> SITE_ID = new LongField<Order>(Order.class,
			"SITE_ID");
	public static StringField<Order> SITE_REFERENCE = new StringField<Order>(
			Order.class, "SITE_REFERENCE", StringMatchingOption.EXACT_MATCH);
	public static StringField<Order> FIRST_NAME = new StringField<Order>(
			Order.class, "FIRST_NAME");
	public static StringField<Order> LAST_NAME = new StringField<Order>(
			Order.class, "LAST_NAME");

	public static StringField<Order> USERNAME = new StringField<Order>(
			Order.class, "USERNAME", StringMatchingOption.EXACT_MATCH);
	public static DateField<Order> DATE = new DateField<Order>(Order.class,
			"DATE");

	// ORDER_ID carries the name string "ID", so anything resolving by name sees "ID" rather than
	// "ORDER_ID".
	public static LongField<Order> ORDER_ID = new LongField<Order>(Order.class,
			"ID");
	// IDS and OFFER_IDS take ORDER_ID and OFFER_ID as elements and must stay declared after them.
	public static ListField<Order> IDS = new ListField<Order>(Order.class,
			"IDS", ORDER_ID);
	public static LongField<Order> OFFER_ID = new LongField<Order>(
			Order.class, "OFFER_ID");
	public static ListField<Order> OFFER_IDS = new ListField<Order>(Order.class,
			"OFFER_IDS", OFFER_ID);
}
