/*
 * Lists three kinds of external user identifier as plain constants.
 */
package com.mellano.ch.api.model.enums;

public enum UserExternalIDType {
    PATIENT_ID, DRIVER_LICENCE_ID, INSURENCE_NUMBER;
}
