package com.mellano.ch.api;

import com.mellano.ch.api.search.AuditSearchCriteria;
import com.mellano.ch.api.search.AuditSearchResult;

/**
 * An operative Audit Service API
 */
public interface IAuditService {

    /**
     * Search audit records
     *
     * @param searchCriteria the search criteria (the fields that need to be matched)
     * @return an audit search result
     */
    public AuditSearchResult searchAudit(AuditSearchCriteria searchCriteria);


}
