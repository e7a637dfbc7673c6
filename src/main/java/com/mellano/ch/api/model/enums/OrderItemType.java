/*
 * Item kinds for an order, derived from the kind of offer bought.
 */
package com.mellano.ch.api.model.enums;

public enum OrderItemType {

    ACTIVABLE_PRODUCT,
    SENSOR,
    CREDIT_PACK,
    OPTION;

    /**
     * The three activable offer kinds all become ACTIVABLE_PRODUCT, and ACCESSORY becomes SENSOR.
     * The default case fires only for an OfferType constant not handled here, and a null type
     * throws NullPointerException.
     */
    public static OrderItemType fromOfferType(OfferType type) {
        switch (type) {
            case ACTIVABLE_VERTICAL:
            case EXTENSION_VERTICAL:
            case ACTIVABLE_TEST:
                return ACTIVABLE_PRODUCT;
            case CREDIT_PACK:
                return CREDIT_PACK;
            case SERVICE:
                return OPTION;
            case ACCESSORY:
                return SENSOR;
            default:
                throw new IllegalArgumentException(String.format("OrderItemType cannot be transformed from %s", type));
        }
    }


}
