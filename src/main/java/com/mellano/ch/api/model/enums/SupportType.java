package com.mellano.ch.api.model.enums;

/**
 * Possible types of the support
 */
public enum SupportType {
    /**
     * Only two support kinds exist.
     */
    BO,
    INSTALLER
}
