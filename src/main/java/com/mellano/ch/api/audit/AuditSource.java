package com.mellano.ch.api.audit;

/**
 * Only Web and BO have a display string; the other constants leave it null.
 */
public enum AuditSource {
	Web ("Connected Home Selfcare"), 
	Mobile, 
	PublicAPI, 
	IFTTT, 
	ALEXA, 
	BO ("Connected Home Backoffice"),
	Application;
	
	private String displayStr;
	
	private AuditSource() {
		
	}
	
	private AuditSource(String displayStr) {
		this.displayStr = displayStr;
	}
	
	/**
	 * Null or unmatched input gives Application. Order: exact name, then upper-cased name (so
	 * "alexa" finds ALEXA), then display string.
	 */
	public static AuditSource getAuditSource(String auditSourceStr) {
		AuditSource auditSource = Application;
		if (auditSourceStr != null) {
			try {
				auditSource = valueOf(auditSourceStr);
			} catch (Throwable t) {
				// AuditSource name not found
				try {
					// try to find the enum value when a string with any case (upper and lower) is provided
					auditSource = valueOf(auditSourceStr.toUpperCase());
				} catch (Throwable ex) {
					// try to match the audit source using its display String
					for (AuditSource as : values()) {
						if (as.displayStr != null && 
							(as.displayStr.equals(auditSourceStr) || as.displayStr.equals(auditSourceStr.toUpperCase()))) {
							return as;
						}
					}
				}
			}
		}
		return auditSource;
	}
}
