/*
 * Declares the Audit fields that audit searches can filter on, each a static descriptor keyed by
 * an upper-case name. Identifier-like strings (source, updated by, trace id, session id) use
 * EXACT_MATCH. Class name, API name and description use CONTAINS, so a fragment is enough to match
 * them. TYPE and SEVERITY are enum fields and TIMESTAMP is a date field.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.audit.Audit;

/**
 * Search criteria for {@link Audit}.
 * Supported input fields: <br/>
 * {@link #TYPE}<br/>
 * {@link #SEVERITY}<br/>
 * {@link #SOURCE}<br/>
 * {@link #UPDATED_BY}<br/>
 * {@link #CLASS_NAME}<br/>
 * {@link #API_NAME}<br/>
 * {@link #TIMESTAMP}<br/>
 * {@link #TRACE_ID}<br/>
 * {@link #SESSION_ID}<br/>
 * {@link #DESCRIPTION}<br/>
 */
public class AuditSearchCriteria extends SearchCriteria<Audit> {
    
    private static final long serialVersionUID = 6424073987417153612L;
    
    public static EnumField<Audit> TYPE = new EnumField<Audit>(Audit.class, "TYPE", "type");
    public static EnumField<Audit> SEVERITY = new EnumField<Audit>(Audit.class, "SEVERITY", "severity");
    public static StringField<Audit> SOURCE = new StringField<Audit>(Audit.class, "SOURCE", "source", StringMatchingOption.EXACT_MATCH);
    public static StringField<Audit> UPDATED_BY = new StringField<Audit>(Audit.class, "UPDATED_BY", "updatedBy",  StringMatchingOption.EXACT_MATCH);
    public static StringField<Audit> CLASS_NAME = new StringField<Audit>(Audit.class, "CLASS_NAME", "className", StringMatchingOption.CONTAINS);
    public static StringField<Audit> API_NAME = new StringField<Audit>(Audit.class, "API_NAME", "apiName", StringMatchingOption.CONTAINS);
    public static DateField<Audit> TIMESTAMP = new DateField<Audit>(Audit.class, "TIMESTAMP", "timestamp");
    /**
     * Unlike the other string fields here, TRACE_ID is built without the camel-case second name.
     */
    public static StringField<Audit> TRACE_ID = new StringField<Audit>(Audit.class, "TRACE_ID", StringMatchingOption.EXACT_MATCH);
    public static StringField<Audit> SESSION_ID = new StringField<Audit>(Audit.class, "SESSION_ID", "sessionId", StringMatchingOption.EXACT_MATCH);
    public static StringField<Audit> DESCRIPTION = new StringField<Audit>(Audit.class, "DESCRIPTION", "description", StringMatchingOption.CONTAINS);

}
