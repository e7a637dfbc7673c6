/*
 * Audit categories; each has a matching log method in IAuditor.
 */
package com.mellano.ch.api.audit;

public enum AuditType {

	Application, Authentication, Authorization, Database, Job, DeviceEvent, DeviceCommand

}
