/*
 * Declares the searchable fields for ManufacturerProductDetails queries: a long ID, integer
 * identifiers, and string fields whose fourth argument chooses CONTAINS for the three name fields
 * and EXACT_MATCH for PRODUCT_TYPE. No ordering constants or constructor are defined, so instances
 * keep the SearchCriteria defaults.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.ManufacturerProductDetails;

public class ManufacturerSearchCriteria extends SearchCriteria<ManufacturerProductDetails> {
	private static final long serialVersionUID = 1L;

	/**
	 * ID is the only LongField; the manufacturer identifiers below are IntegerFields, so they
	 * cannot be passed to LongSearchCriteriaItem, whose constructor takes only a LongField.
	 */
	public static LongField<ManufacturerProductDetails> ID = new LongField<ManufacturerProductDetails>(
			ManufacturerProductDetails.class, "ID");

	public static IntegerField<ManufacturerProductDetails> MANUFACTURER_ID = new IntegerField<ManufacturerProductDetails>(
			ManufacturerProductDetails.class, "MANUFACTURER_ID");

	public static IntegerField<ManufacturerProductDetails> MANUFACTURER_PRODUCT_TYPE_ID = new IntegerField<ManufacturerProductDetails>(
			ManufacturerProductDetails.class, "MANUFACTURER_PRODUCT_TYPE_ID");

	public static IntegerField<ManufacturerProductDetails> MANUFACTURER_PRODUCT_ID = new IntegerField<ManufacturerProductDetails>(
			ManufacturerProductDetails.class, "MANUFACTURER_PRODUCT_ID");

	public static StringField<ManufacturerProductDetails> MANUFACTURER_NAME = new StringField<ManufacturerProductDetails>(
			ManufacturerProductDetails.class, "MANUFACTURER_NAME", StringMatchingOption.CONTAINS);

	/**
	 * Its name string is MANUFACTURER_PRODUCT_TYPE_NAME, not the constant's name, so anything
	 * resolving the field by name sees that string.
	 */
	public static StringField<ManufacturerProductDetails> MANUFACTURER_PRODUCT_MODEL = new StringField<ManufacturerProductDetails>(
			ManufacturerProductDetails.class, "MANUFACTURER_PRODUCT_TYPE_NAME", StringMatchingOption.CONTAINS);

	public static StringField<ManufacturerProductDetails> MANUFACTURER_PRODUCT_NAME = new StringField<ManufacturerProductDetails>(
			ManufacturerProductDetails.class, "MANUFACTURER_PRODUCT_NAME", StringMatchingOption.CONTAINS);

	/**
	 * PRODUCT_TYPE alone is declared with EXACT_MATCH; the other string fields here use CONTAINS.
	 */
	public static StringField<ManufacturerProductDetails> PRODUCT_TYPE = new StringField<ManufacturerProductDetails>(
			ManufacturerProductDetails.class, "PRODUCT_TYPE", StringMatchingOption.EXACT_MATCH);
}
