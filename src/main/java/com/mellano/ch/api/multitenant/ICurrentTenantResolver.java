package com.mellano.ch.api.multitenant;

import java.io.Serializable;

/**
 * This interface is used to provide the current tenant id.
 *
 * @param <T> type of the tenant identifier.
 */
public interface ICurrentTenantResolver<T extends Serializable> {

    /**
     * Call back used to get the current tenant id.
     *
     * @return {@link Serializable} of the current tenant id
     */
    T getCurrentTenantId();

}
