/*
 * Names three payment response states: in progress, success and failed.
 */
package com.mellano.ch.api.model;

public enum PaymentResponseStatus {
    IN_PROGRESS, SUCCESS, FAILED
}
