/*
 * Extends the three-string product identity with manufacturer, product-type and product integer
 * ids, a product type string and an Id. equals checks the three integer ids first and then calls
 * the parent's equals for the strings. productType and id are never compared. hashCode is
 * inherited, so it hashes only the three strings; this stays consistent, because objects equal
 * here also have equal strings.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;

public class ManufacturerProductDetails extends ManufacturerProduct implements
		Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The three integer ids default to 0 when the no-argument constructor is used.
	 */
	private int manufacturerId;
	private int manufacturerProductTypeId; // the unique id of the product type
	private int manufacturerProductId; // the unique id of this product
	private String productType;
	private Id id;

	public ManufacturerProductDetails() {
		super();
	}

	public ManufacturerProductDetails(int manufacturerId,
			int manufacturerProductTypeId, int manufacturerProductId,
			String manufacturerName, String manufacturerProductModel,
			String manufacturerProductName, String productType) {
		// The name, model and product name are private in the parent class, so the constructor
		// fills them through the inherited setters.
		super();
		this.manufacturerId = manufacturerId;
		this.manufacturerProductTypeId = manufacturerProductTypeId;
		this.manufacturerProductId = manufacturerProductId;
		setManufacturerName(manufacturerName);
		setManufacturerProductModel(manufacturerProductModel);
		setManufacturerProductName(manufacturerProductName);
		this.productType = productType;
	}

	public Id getId() {
		return id;
	}

	public void setId(Id id) {
		this.id = id;
	}

	public int getManufacturerId() {
		return manufacturerId;
	}

	public void setManufacturerId(int manufacturerId) {
		this.manufacturerId = manufacturerId;
	}

	public int getManufacturerProductTypeId() {
		return manufacturerProductTypeId;
	}

	public void setManufacturerProductTypeId(int manufacturerProductTypeId) {
		this.manufacturerProductTypeId = manufacturerProductTypeId;
	}

	public int getManufacturerProductId() {
		return manufacturerProductId;
	}

	public void setManufacturerProductId(int manufacturerProductId) {
		this.manufacturerProductId = manufacturerProductId;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ManufacturerProductDetails other = (ManufacturerProductDetails) obj;
		// Cheap integer comparisons come first, and the string comparison in the parent runs only
		// when all three ids match.
		if (manufacturerId != other.manufacturerId)
			return false;
		if (manufacturerProductTypeId != other.manufacturerProductTypeId)
			return false;
		if (manufacturerProductId != other.manufacturerProductId)
			return false;

		// The parent repeats the identity, null and class checks before it compares the strings;
		// productType and id play no part in equality.
		return super.equals(obj);

	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ManufacturerProductDetails [manufacturerId=");
		builder.append(manufacturerId);
		builder.append(", manufacturerProductTypeId=");
		builder.append(manufacturerProductTypeId);
		builder.append(", manufacturerProductId=");
		builder.append(manufacturerProductId);
		// The parent's string is appended with no separator and inside this object's brackets. For
		// example, an id of 7 produces "...manufacturerProductId=7ManufacturerProduct
		// [manufacturerName=...]]", and productType and id are not printed.
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();

	}

}
