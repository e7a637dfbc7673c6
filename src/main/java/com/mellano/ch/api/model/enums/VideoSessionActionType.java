/*
 * Declares an enum with no constants, so its variables can only be null.
 */
package com.mellano.ch.api.model.enums;

public enum VideoSessionActionType {
}
