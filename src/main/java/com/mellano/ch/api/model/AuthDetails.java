/*
 * Serializable, tenant-aware holder for what the client receives after authentication: user name,
 * granted authorities, a security token with its validUntil value, consent flags, the last visited
 * site and site user data. Each field has a plain getter and setter that store the value as given.
 * tenantId implements ITenantAware and is excluded from XML binding.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.multitenant.ITenantAware;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlTransient;

/**
 * The object for returning authentication details back to client 
 *
 */

public class AuthDetails implements Serializable, ITenantAware {
    private static final long serialVersionUID = -2056177129616263588L;

    private String userName;
    /**
     * Authority names are plain strings; the list is stored and returned by reference, so changes
     * a caller makes to it show up here.
     */
    private List<String> grantedAuthorities;
    private String securityToken;
    /**
     * Primitive long that stays 0 until setValidUntil is called.
     */
    private long validUntil;
 
    /**
     * The consent fields are boxed Booleans, so each can be null as well as true or false;
     * unboxing a null one into boolean throws NullPointerException.
     */
    private Boolean acceptTermsConditions;
    @XmlTransient
    private String tenantId;
    private Boolean approvePrivatePolicy;
    // whether or not the user agreed to share its location
    private Boolean authorizeLocationSharing;
    // whether or not the user give permission for marketing messages
    private Boolean authorizeMarketingMessage;

    // users last visited site
    private Site lastVisitedSite;

    // the unique id of the site user on site deployment
    private long userSiteId;

    /**
     * if the user is a controller user, he is related to a main user. This attribute identifies that main user.
     */
    private String siteMainUser;
    

    public AuthDetails() {
    }

    public String getUserName() {
        return userName;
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

    public void setUserName(String username) {
        this.userName = username;
    }

    public List<String> getGrantedAuthorities() {
        return grantedAuthorities;
    }

    public void setGrantedAuthorities(List<String> grantedAuthorities) {
        this.grantedAuthorities = grantedAuthorities;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public long getValidUntil() {
        return validUntil;
    }

    public void setValidUntil(long validUntil) {
        this.validUntil = validUntil;
    }
 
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

    public Site getLastVisitedSite() {
        return lastVisitedSite;
    }

    public void setLastVisitedSite(Site lastVisitedSite) {
        this.lastVisitedSite = lastVisitedSite;
    }

    /**
     * Returns 0 when no site user id was ever set, since the field is a primitive long.
     */
    public long getUserSiteId() {
        return userSiteId;
    }

    public void setUserSiteId(long userSiteId) {
        this.userSiteId = userSiteId;
    }

    public String getSiteMainUser() {
        return siteMainUser;
    }

    public void setSiteMainUser(String siteMainUser) {
        this.siteMainUser = siteMainUser;
    }

    @Override
    @XmlTransient
    public String getTenantId() {
        return tenantId;
    }

     /**
      * The setter is unannotated; the field and getter annotations already keep the tenant id out
      * of XML.
      */
     public void setTenantId(String tenantId) {
         this.tenantId = tenantId;
    }

}
