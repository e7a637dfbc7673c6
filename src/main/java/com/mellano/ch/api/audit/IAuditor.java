/*
 * Logging contract with one method for each AuditType category, each taking an AuditSeverity and a
 * Serializable payload. A further method records a change to an Auditble value, together with its
 * reason and its old and new values.
 */
package com.mellano.ch.api.audit;

import java.io.Serializable;

public interface IAuditor {

	public void logAuditble(String reason, Auditble oldValue, Auditble newValue);

	public void logAuthenticationAudit(AuditSeverity auditSeverity,
			Serializable arg);

	public void logAuthorizationAudit(AuditSeverity auditSeverity,
			Serializable arg);

	public void logDatabaseAudit(AuditSeverity auditSeverity,
			Serializable serializable);

	public void logJobAudit(AuditSeverity auditSeverity, Serializable arg);

	public void logApplicationAudit(AuditSeverity auditSeverity,
			Serializable arg);
	
	public void logDeviceEventAudit(AuditSeverity auditSeverity,
			Serializable arg);
	
	public void logDeviceCommandAudit(AuditSeverity auditSeverity,
			Serializable arg);
}
