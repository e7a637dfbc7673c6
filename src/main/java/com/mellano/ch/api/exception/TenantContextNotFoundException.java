/*
 * Unchecked exception raised when no application context is held for a tenant; the tenant id is
 * formatted into the message, so "t1" gives "Missing application context for tenant: t1".
 */
package com.mellano.ch.api.exception;

import java.text.MessageFormat;

/**
 * This exception indicates that tenant application context is not found.
 * 
 */
public class TenantContextNotFoundException extends CHRuntimeException {

    private static final String MSG = "Missing application context for tenant: {0}";
    private static final long serialVersionUID = 1L;

    public TenantContextNotFoundException() {
        super(CHFaults.TENANT_CONTEXT_NOT_FOUND);
    }
    
    public TenantContextNotFoundException(String tenantId) {
        super(CHFaults.TENANT_CONTEXT_NOT_FOUND, MessageFormat.format(MSG, tenantId));
    }
}
