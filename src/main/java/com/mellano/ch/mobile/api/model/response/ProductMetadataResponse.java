/*
 * Response wrapping one product metadata object; toString prints it along with the success flag,
 * fault code and fault description read through inherited getters, then the parent's own text.
 */
package com.mellano.ch.mobile.api.model.response;

public class ProductMetadataResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 1L;
	private ProductMetadata productMetadata;
	
	public ProductMetadata getProductMetadata() {
		return productMetadata;
	}

	public void setProductMetadata(ProductMetadata productMetadata) {
		this.productMetadata = productMetadata;
	}

	@Override
	public String toString() {
		return "ProductMetadataResponse [productMetadata=" + productMetadata + ", isSuccess()="
				+ isSuccess() + ", getFaultCode()=" + getFaultCode() + ", getFaultDescription()="
				+ getFaultDescription() + ", " + super.toString() + "]";
	}
}
