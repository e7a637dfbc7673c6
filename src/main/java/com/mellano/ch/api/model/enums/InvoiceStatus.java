/*
 * Invoice payment states: paid, not paid, in process and failed.
 */
package com.mellano.ch.api.model.enums;

public enum InvoiceStatus {
    
    PAID, NOT_PAID, IN_PROCESS, FAILED
}
