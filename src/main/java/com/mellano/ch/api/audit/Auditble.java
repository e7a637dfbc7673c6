/*
 * Lets a value supply the string passed to IAuditor.logAuditble.
 */
package com.mellano.ch.api.audit;

public interface Auditble {
	String toAuditString();
}
