package com.mellano.ch.api.model.enums;

/**
 * To identify the entity type id.
 * 
 * ORDERING - the entity id is the order id
 */
public enum EntityType {

    /**
     * This is the sole constant, so valueOf() accepts only "ORDERING".
     */
    ORDERING
}
