/*
 * Builds a key from either a product Id or a product type, and each constructor leaves the other
 * field null. equals and hashCode compare both fields and treat null as a value, so a key built
 * from a non-null Id never equals a key built from a type. toString prints whichever field is set.
 */
package com.mellano.ch.utils.refdata;

import com.mellano.ch.api.model.Id;

import java.io.Serializable;

/**
 * Key of a product in the registry: the product id or, for a product without id, its type.
 */
public class ProductRegistryKey implements Serializable {

	private static final long serialVersionUID = 1L;

	private Id productId;
	private String productType;

	public ProductRegistryKey(Id productId) {
		this.productId = productId;
	}

	public ProductRegistryKey(String productType) {
		this.productType = productType;
	}

	public Id getProductId() {
		return productId;
	}

	public String getProductType() {
		return productType;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// A null field adds 0. For example, an Id key with hash h gives 31 * (31 + h), and a type
		// key with hash t gives 961 + t.
		int result = 1;
		result = prime * result + ((productId == null) ? 0 : productId.hashCode());
		result = prime * result + ((productType == null) ? 0 : productType.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ProductRegistryKey other = (ProductRegistryKey) obj;
		if (productId == null ? other.productId != null : !productId.equals(other.productId))
			return false;
		return productType == null ? other.productType == null : productType.equals(other.productType);
	}

	@Override
	public String toString() {
		// Returns null when both fields are null, as for a key built from a null type.
		return productId != null ? productId.toString() : productType;
	}
}
