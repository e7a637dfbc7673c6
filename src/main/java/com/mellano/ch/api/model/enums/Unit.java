/*
 * Declares an enum with no constants, so values() returns an empty array.
 */
package com.mellano.ch.api.model.enums;

public enum Unit {

}
