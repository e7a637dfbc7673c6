/*
 * Response carrying a list of product metadata entries, filled either wholesale through
 * setProductMetadatas or one by one through addProductMetadata, which creates the list on first
 * use.
 */
package com.mellano.ch.mobile.api.model.response;

import java.util.ArrayList;
import java.util.List;

public class ProductMetadataSetResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 1L;
	private List<ProductMetadata> productMetadatas;
	
	public List<ProductMetadata> getProductMetadatas() {
		return productMetadatas;
	}

	public void setProductMetadatas(List<ProductMetadata> productMetadatas) {
		this.productMetadatas = productMetadatas;
	}

	public void addProductMetadata(ProductMetadata productMetadata) {
		if (productMetadatas == null) {
			productMetadatas = new ArrayList<ProductMetadata>();
		}
		
		productMetadatas.add(productMetadata);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ProductMetadataSetResponse [");
		// Only the list's size is printed, not its entries, and the parent's text is not included;
		// a null list prints as ProductMetadataSetResponse [].
		if (productMetadatas != null) {
			builder.append("productMetadatas size=");
			builder.append(productMetadatas.size());
		}
		builder.append("]");
		return builder.toString();
	}
}
