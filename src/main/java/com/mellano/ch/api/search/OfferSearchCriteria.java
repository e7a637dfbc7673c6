/*
 * Declares the searchable fields for OfferDetails queries, pairing ID and TYPE with list forms,
 * and sets retrieveTotalCount to true in the constructor of each new instance.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.OfferDetails;

public class OfferSearchCriteria extends SearchCriteria<OfferDetails> {
	private static final long serialVersionUID = 1L;

	public static LongField<OfferDetails> ID = new LongField<OfferDetails>(
			OfferDetails.class, "ID");
	
	/**
	 * IDs and TYPES take ID and TYPE as their elements, so they must stay declared after them.
	 */
	public static ListField<OfferDetails> IDs = new ListField<OfferDetails>(
			OfferDetails.class, "IDs", ID);

	public static StringField<OfferDetails> NAME = new StringField<OfferDetails>(
			OfferDetails.class, "NAME", "name");

	public static StringField<OfferDetails> REFERENCE = new StringField<OfferDetails>(
			OfferDetails.class, "REFERENCE");

	/**
	 * STATUS is an ObjectField, so its criteria carry an untyped value.
	 */
	public static ObjectField<OfferDetails> STATUS = new ObjectField<OfferDetails>(
			OfferDetails.class, "STATUS");

	public static EnumField<OfferDetails> TYPE = new EnumField<OfferDetails>(
			OfferDetails.class, "TYPE");

	public static ListField<OfferDetails> TYPES = new ListField<OfferDetails>(
			OfferDetails.class, "TYPES", TYPE);

	public OfferSearchCriteria() {
		setRetrieveTotalCount(true);
	}
}
