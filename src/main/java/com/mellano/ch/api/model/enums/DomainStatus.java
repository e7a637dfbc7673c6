/*
 * Domain statuses, from not marketed or not subscribed through empty and suspended to active.
 */
package com.mellano.ch.api.model.enums;

public enum DomainStatus {
    NOT_MARKETED,
    NOT_SUSBSCRIBED,
    EMPTY,
    SUSPENDED,
    ACTIVE;
}
