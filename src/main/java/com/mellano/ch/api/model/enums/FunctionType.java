/*
 * Aggregate functions: minimum, maximum and average.
 */
package com.mellano.ch.api.model.enums;

public enum FunctionType {

    Min,
    Max,
    Avg
}
