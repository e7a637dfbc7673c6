/*
 * Declares reading, persisting and caching the product registry, per tenant or for all tenants;
 * persist takes any IProductRegistry, while the getter returns ProductRegistry.
 */
package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.utils.refdata.IProductRegistry;
import com.mellano.ch.utils.refdata.ProductRegistry;

public interface IProductRegistryManager {

	ProductRegistry getProductRegistry();
    
    void persistProductRegistry(IProductRegistry productRegistry) throws IllegalArgumentValueException;

	void initProductRegistryCacheForAllTenants();

	void initProductRegistryCacheForTenant(String tenantId);

	void clearCache();
}
