/*
 * Unchecked fault for an inactive product; the product type is appended by plain concatenation,
 * giving "Product is not active, name : X" for type X.
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

@WebFault
public class UnactiveProductException extends CHRuntimeException {

    private static final long serialVersionUID = 1L;

    private static final String MSG = "Product is not active, name : ";

    public UnactiveProductException() {
        super(CHFaults.PRODUCT_NOT_ACTIVE);
    }

    public UnactiveProductException(String productType) {
        super(CHFaults.PRODUCT_NOT_ACTIVE, MSG + productType);

    }

}
