/*
 * Two kinds of frame: Time and Quantity.
 */
package com.mellano.ch.api.model.enums;

public enum FrameType {

    Time,
    Quantity
}
