/*
 * Search result page whose results are Audit records.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.audit.Audit;

public class AuditSearchResult extends AbstractSearchResult<Audit> {
    
    private static final long serialVersionUID = 1L;

}
