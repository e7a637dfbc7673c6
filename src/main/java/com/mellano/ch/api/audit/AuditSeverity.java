/*
 * Four audit severity levels, declared from Info up to Fatal.
 */
package com.mellano.ch.api.audit;

public enum AuditSeverity {

	Info, Warn, Error, Fatal;
	
}
