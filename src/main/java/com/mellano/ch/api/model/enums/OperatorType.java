/*
 * Four comparison operators, named in mixed case exactly as the constants are written.
 */
package com.mellano.ch.api.model.enums;

/**
 * Operator Types
 */
public enum OperatorType {
    GreaterThan, LessThan, Equals, NotEqual
}
