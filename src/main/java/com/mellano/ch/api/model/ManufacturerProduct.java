/*
 * Identifies a product by three strings: manufacturer name, product model and product name. equals
 * and hashCode are both built from exactly those three fields, and null is allowed in each. The
 * setters are public, so the identity of an instance can change after it has been created.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;
import java.util.Objects;

public class ManufacturerProduct implements Serializable {

	private static final long serialVersionUID = 1L;

	private String manufacturerName;
	private String manufacturerProductModel;

	private String manufacturerProductName;

	public String getManufacturerName() {
		return manufacturerName;
	}

	public void setManufacturerName(String manufacturerName) {
		this.manufacturerName = manufacturerName;
	}

	public String getManufacturerProductModel() {
		return manufacturerProductModel;
	}

	public void setManufacturerProductModel(String manufacturerProductModel) {
		this.manufacturerProductModel = manufacturerProductModel;
	}

	public String getManufacturerProductName() {
		return manufacturerProductName;
	}

	public void setManufacturerProductName(String manufacturerProductName) {
		this.manufacturerProductName = manufacturerProductName;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact classes means a ManufacturerProductDetails never equals a plain
		// ManufacturerProduct, even with identical strings. This keeps equality symmetric across
		// the subclass.
		if (getClass() != obj.getClass())
			return false;
		ManufacturerProduct other = (ManufacturerProduct) obj;
		// Two nulls count as equal, and null against a non-null value counts as unequal; the same
		// rule applies to each of the three fields.
		if (manufacturerName == null) {
			if (other.manufacturerName != null)
				return false;
		} else if (!manufacturerName.equals(other.manufacturerName))
			return false;
		if (manufacturerProductModel == null) {
			if (other.manufacturerProductModel != null)
				return false;
		} else if (!manufacturerProductModel
				.equals(other.manufacturerProductModel))
			return false;
		if (manufacturerProductName == null) {
			if (other.manufacturerProductName != null)
				return false;
		} else if (!manufacturerProductName
				.equals(other.manufacturerProductName))
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares, so equal objects hash alike. Changing
		// a field after the object has been placed in a hash-based collection moves it to a
		// different bucket, and lookups will then miss it.
		return Objects.hash(manufacturerName, manufacturerProductModel, manufacturerProductName);
	}

	@Override
	public String toString() {
		return "ManufacturerProduct [manufacturerName=" + manufacturerName
				+ ", manufacturerProductModel=" + manufacturerProductModel
				+ ", manufacturerProductName=" + manufacturerProductName + "]";
	}

}
