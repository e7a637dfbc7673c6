/*
 * Shared names for passing the tenant through HTTP headers, request attributes and job parameters.
 */
package com.mellano.ch.api.multitenant;

public class TenantConstants {
	public static final String TENANT_HTTP_HEADER = "X-CH-Tenant-Domain";
	public static final String TENANT_HTTP_ATTRIBUTE = "tenantDomain";
	public static final String TENANT_JOB_PARAMETER = "tenantId";
	public static final int TENANT_HTTP_ATTRIBUTE_SCOPE = 1;
}
