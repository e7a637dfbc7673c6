/*
 * Lists three product states: new, active and expired.
 */
package com.mellano.ch.api.model.enums;

public enum ProductStatus {
    NEW,
    ACTIVE,
    EXPIRED
}
