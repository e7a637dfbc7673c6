/*
 * Extends the tenant details with a user's consent flags, last visited site and user site id, each
 * copied from an AuthDetails at construction. One constructor keeps the tenant id, source, session
 * id and URL of existing details. The other takes only the tenant id from AuthDetails and leaves
 * source, session id and URL null. The consent flags are Boolean objects and may be null. Equals
 * and hashCode are inherited, so only tenant id and source decide equality, whatever the flags or
 * site hold.
 */
package com.mellano.ch.api.multitenant;

import com.mellano.ch.api.model.AuthDetails;
import com.mellano.ch.api.model.Site;

public class UserTenantAwareDetails extends TenantAwareDetails {

    private static final long serialVersionUID = 1L;


    /**
     * Copies the base fields through the copy constructor, then the consent flags, site and user
     * site id from authDetails. A null for either argument throws NullPointerException.
     */
    public UserTenantAwareDetails(TenantAwareDetails details, AuthDetails authDetails) {
        super(details);
        this.acceptTermsConditions = authDetails.getAcceptTermsConditions();
        this.approvePrivatePolicy = authDetails.getApprovePrivatePolicy();
        this.authorizeLocationSharing = authDetails.getAuthorizeLocationSharing();
        this.authorizeMarketingMessage = authDetails.getAuthorizeMarketingMessage();
        this.setSite(authDetails.getLastVisitedSite());
        this.setUserSiteId(authDetails.getUserSiteId());
    }

    /**
     * Builds from authDetails alone; the base comes from the constructor that takes only a tenant
     * id.
     */
    public UserTenantAwareDetails(AuthDetails authDetails) {
        super(authDetails.getTenantId());
        this.acceptTermsConditions = authDetails.getAcceptTermsConditions();
        this.approvePrivatePolicy = authDetails.getApprovePrivatePolicy();
        this.authorizeLocationSharing = authDetails.getAuthorizeLocationSharing();
        this.authorizeMarketingMessage = authDetails.getAuthorizeMarketingMessage();
        this.setSite(authDetails.getLastVisitedSite());
        this.setUserSiteId(authDetails.getUserSiteId());
    }

    private Boolean acceptTermsConditions;

    private Boolean approvePrivatePolicy;
    
    private Boolean authorizeLocationSharing;
    
    private Boolean authorizeMarketingMessage;
    
    private Site site;
    
    /**
     * A primitive long, so it defaults to 0 and is never null, unlike the consent flags.
     */
    private long userSiteId;

    public Boolean getAcceptTermsConditions() {
        return acceptTermsConditions;
    }

    public void setAcceptTermsConditions(Boolean acceptTermsConditions) {
        this.acceptTermsConditions = acceptTermsConditions;
    }

    public Boolean getApprovePrivatePolicy() {
        return approvePrivatePolicy;
    }

    public void setApprovePrivatePolicy(Boolean approvePrivatePolicy) {
        this.approvePrivatePolicy = approvePrivatePolicy;
    }

    public Boolean getAuthorizeLocationSharing() {
        return authorizeLocationSharing;
    }

    public void setAuthorizeLocationSharing(Boolean authorizeLocationSharing) {
        this.authorizeLocationSharing = authorizeLocationSharing;
    }

    public Boolean getAuthorizeMarketingMessage() {
        return authorizeMarketingMessage;
    }

    public void setAuthorizeMarketingMessage(Boolean authorizeMarketingMessage) {
        this.authorizeMarketingMessage = authorizeMarketingMessage;
    }

	public Site getSite() {
		return site;
	}

	public void setSite(Site site) {
		this.site = site;
	}
	
	public long getUserSiteId() {
		return userSiteId;
	}

	public void setUserSiteId(long userSiteId) {
		this.userSiteId = userSiteId;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("UserTenantAwareDetails [");
		// Each nullable field is printed only when set, so absent flags or site leave no entry at
		// all.
		if (acceptTermsConditions != null) {
			builder.append("acceptTermsConditions=");
			builder.append(acceptTermsConditions);
			builder.append(", ");
		}
		if (approvePrivatePolicy != null) {
			builder.append("approvePrivatePolicy=");
			builder.append(approvePrivatePolicy);
			builder.append(", ");
		}
		if (authorizeLocationSharing != null) {
			builder.append("authorizeLocationSharing=");
			builder.append(authorizeLocationSharing);
			builder.append(", ");
		}
		if (authorizeMarketingMessage != null) {
			builder.append("authorizeMarketingMessage=");
			builder.append(authorizeMarketingMessage);
			builder.append(", ");
		}
		if (site != null) {
			builder.append("site=");
			builder.append(site);
			builder.append(", ");
		}
		// userSiteId is printed even when 0, followed by the base text holding tenant id and
		// source.
		builder.append("userSiteId=");
		builder.append(userSiteId);
		builder.append(", ");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}

}
