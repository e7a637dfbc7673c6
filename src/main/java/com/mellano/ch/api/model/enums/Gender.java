/*
 * Two gender values, Male and Female.
 */
package com.mellano.ch.api.model.enums;

public enum Gender {

    Male,
    Female
}
