/*
 * Contract for handling one AuditMessage, persisting a queue of them, and processing caches.
 */
package com.mellano.ch.api.audit;

import java.util.Queue;

public interface IAuditHandler {
	
	public void persistCachedData(String finalCacheStageFileName, Queue<AuditMessage> messages);

	public void proceedCaches();

	public void handleAudit(AuditMessage auditMessage);
}
