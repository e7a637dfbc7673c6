/*
 * Holds one audit record: severity, a serializable description, an AuditType category, a
 * timestamp, user and trace ids, and optional session, remote address and request URL, plus the
 * tenant. Every constructor first runs the no-argument one, so the tenant id is read from
 * TenantUtils when the object is built. Each constructor then fills only the fields it is given,
 * and source is set only through its setter. The Jackson annotations rename two JSON keys so the
 * category and a fixed log-type marker do not collide.
 */
package com.mellano.ch.api.audit;

import com.mellano.ch.utils.TenantUtils;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class AuditMessage implements Serializable {
	
	public static final String SESSION_HTTP_HEADER = "X-CH-Audit-Session";
	public static final String AUDIT_HTTP_HEADER = "X-CH-Audit-Source";
	
	/**
	 * Fixed explicitly so serialized messages keep one class version id instead of one computed
	 * from the class shape.
	 */
	private static final long serialVersionUID = -7784792298359757823L;

	private AuditSeverity severity;

	/**
	 * Typed as Serializable rather than String, so any serializable payload can be attached.
	 */
	private Serializable description;


	/**
	 * Jackson writes this field under the key auditType, which leaves the key type free for
	 * logType below.
	 */
	@JsonProperty("auditType")
	private AuditType type;

	private long timestamp;

	private String source;

	private String username;

	private String traceId;

	/**
	 * These three stay null unless a constructor that takes them, or a setter, supplies them.
	 */
	private String sessionId = null;

	private String remoteAddress = null;

	private String requestUrl = null;
	
	/**
	 * Final constant with no setter; Jackson emits it under the key type, so each serialized
	 * message carries the marker AuditMessage.
	 */
	@JsonProperty("type")
	private final String logType = "AuditMessage";

	private String tenantId;

	/**
	 * Captures the current tenant id; every other constructor calls this first.
	 */
	public AuditMessage() {
		tenantId = TenantUtils.getTenantId();
	}

	public AuditMessage(AuditSeverity severity,
						Serializable description, AuditType type,
						long timestamp,
						String username, String traceId, String sessionId) {
		this();

		this.severity = severity;
		this.description = description;
		this.type = type;
		this.timestamp = timestamp;
		this.username = username;
		this.traceId = traceId;

		this.sessionId = sessionId;
	}

	/**
	 * The parameters start with type, not severity, and that order is what separates this overload
	 * from the one above; sessionId stays null.
	 */
	public AuditMessage(AuditType type,
						AuditSeverity severity,
						Serializable description,
						long timestamp,
						String username,
						String traceId) {
		this();

		this.severity = severity;
		this.description = description;
		this.type = type;
		this.timestamp = timestamp;
		this.username = username;
		this.traceId = traceId;
	}

	public AuditMessage(AuditSeverity severity,
						Serializable description, AuditType type, long timestamp,
						String username, String traceId,
						String sessionId, String remoteAddress, String requestUrl) {
		this();

		this.severity = severity;
		this.description = description;
		this.type = type;
		this.timestamp = timestamp;
		this.username = username;
		this.traceId = traceId;

		this.sessionId = sessionId;
		this.remoteAddress = remoteAddress;
		this.requestUrl = requestUrl;
	}

	/**
	 * Sets remote address and URL but leaves sessionId null; as in every constructor, source is
	 * not set here.
	 */
	public AuditMessage(AuditType type,
						AuditSeverity severity,
						Serializable description,
						long timestamp,
						String username,
						String traceId,
						String remoteAddress, String requestUrl) {
		this();

		this.severity = severity;
		this.description = description;
		this.type = type;
		this.timestamp = timestamp;
		this.username = username;
		this.traceId = traceId;
		this.remoteAddress = remoteAddress;
		this.requestUrl = requestUrl;
	}

	public AuditSeverity getSeverity() {
		return severity;
	}

	public void setSeverity(AuditSeverity severity) {
		this.severity = severity;
	}

	public Serializable getDescription() {
		return description;
	}

	public void setDescription(Serializable description) {
		this.description = description;
	}

	public AuditType getType() {
		return type;
	}

	public void setType(AuditType type) {
		this.type = type;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getTraceId() {
		return traceId;
	}

	public void setTraceId(String traceId) {
		this.traceId = traceId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getRemoteAddress() {
		return remoteAddress;
	}

	public void setRemoteAddress(String remoteAddress) {
		this.remoteAddress = remoteAddress;
	}

	public String getRequestUrl() {
		return requestUrl;
	}

	public void setRequestUrl(String requestUrl) {
		this.requestUrl = requestUrl;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getLogType() {
		return logType;
	}

	/**
	 * Leaves out tenantId and logType.
	 */
	@Override
	public String toString() {
		return "AuditMessage [severity=" + severity + ", description="
				+ description + ", type=" + type + ", timestamp=" + timestamp
				+ ", source=" + source + ", username=" + username + ", traceId=" + traceId
				+ ", sessionId=" + sessionId + ", remoteAddress="
				+ remoteAddress + ", requestUrl=" + requestUrl + "]";
	}

}
