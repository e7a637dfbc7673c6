/*
 * Single operation that searches audit records using AuditSearchCriteria and returns an
 * AuditSearchResult.
 */
package com.mellano.ch.api.audit;

import com.mellano.ch.api.search.AuditSearchCriteria;
import com.mellano.ch.api.search.AuditSearchResult;

public interface IAuditManager {

	public AuditSearchResult searchAudit(AuditSearchCriteria auditSearchCriteria);

}
