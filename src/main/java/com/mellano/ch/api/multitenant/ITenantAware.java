/*
 * Contract for objects that can report the tenant id they belong to.
 */
package com.mellano.ch.api.multitenant;

public interface ITenantAware {
	
	public String getTenantId();

}
