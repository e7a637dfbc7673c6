/*
 * Serializable holder of a tenant id plus request context: a source, a session id and a URL, all
 * mutable strings. The copy constructor reads the four values through the getters, so a subclass
 * that overrides them changes what gets copied. Equality and hash code use only tenant id and
 * source, so two instances that differ only in session id or URL are equal and hash alike.
 */
package com.mellano.ch.api.multitenant;

import java.io.Serializable;

/**
 * Tenant aware details holder.
 * 
 */
public class TenantAwareDetails implements ITenantAware, Serializable{
    
    private static final long serialVersionUID = 1L;
    private String tenantId;
    private String source;
    private String sessionId;
    private String URL;

    public TenantAwareDetails() {
	}    
    
    public TenantAwareDetails(String tenantId) {
        this.tenantId = tenantId;
    }

    public TenantAwareDetails(String tenantId, String source, String sessionId, String URL) {
        this.tenantId = tenantId;
        this.source = source;
        this.sessionId = sessionId;
        this.URL = URL;
    }

    /**
     * A null details argument throws NullPointerException on the first getter call.
     */
    public TenantAwareDetails(TenantAwareDetails details) {
        this.tenantId = details.getTenantId();
        this.source = details.getSource();
        this.sessionId = details.getSessionId();
        this.URL = details.getURL();
    }
    
    /* (non-Javadoc)
     * @see com.mellano.ch.api.multitenant.ITenantAware#getTenantId()
     */
    @Override
    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        TenantAwareDetails that = (TenantAwareDetails) o;

        // Null-safe comparison: two null tenant ids count as equal, but null against non-null does
        // not.
        if (tenantId != null ? !tenantId.equals(that.tenantId) : that.tenantId != null)
            return false;
        return source != null ? source.equals(that.source) : that.source == null;

    }

    @Override
    public int hashCode() {
        // Combines tenantId and source with multiplier 31, treating null as 0, so it agrees with
        // equals; for example, both fields null gives 0.
        int result = tenantId != null ? tenantId.hashCode() : 0;
        result = 31 * result + (source != null ? source.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Session id and URL are left out of this text.
        return "TenantAwareDetails{" +
                "tenantId='" + tenantId + '\'' +
                ", source='" + source + '\'' +
                '}';
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
