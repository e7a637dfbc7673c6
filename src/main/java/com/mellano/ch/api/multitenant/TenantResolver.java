/*
 * Looks up the current tenant id through TenantUtils.getTenant() and returns null when no tenant
 * is present.
 */
package com.mellano.ch.api.multitenant;

import com.mellano.ch.utils.TenantUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantResolver implements ICurrentTenantResolver<String> {
    private static Logger logger = LoggerFactory.getLogger(TenantResolver.class);

    @Override
    public String getCurrentTenantId() {
        try {
            ITenantAware tenant = TenantUtils.getTenant();
            if (tenant != null) {
                return tenant.getTenantId();
            }
        } catch (Exception ex) {
            // Any exception from the lookup is logged and swallowed, so callers get null instead
            // of an exception.
            logger.error("Failed to retrieve tenant id", ex.getMessage(), ex);
        }
        return null;
    }
}
