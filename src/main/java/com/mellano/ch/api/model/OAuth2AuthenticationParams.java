/*
 * Bundles an authorization code, a client id, a scope set and a user site id, each assigned once
 * in the constructor and read back only through getters. Only the references are final: the Set is
 * stored as passed, so the caller can still change it, and getScope hands out that same set.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;
import java.util.Set;

public class OAuth2AuthenticationParams implements Serializable {
    private static final long serialVersionUID = -5604559455331232757L;

    private final String        authCode;
    private final String clientId;
    private final Set<String>   scope;
    private final long     userSiteId;


    public OAuth2AuthenticationParams(String authCode, String clientId, Set<String> scope, long userSiteId) {
        this.authCode = authCode;
        this.clientId = clientId;
        this.scope = scope;
        this.userSiteId = userSiteId;
    }


    /**
     * @return Auth Code
     */
    public String getAuthCode() {
        return authCode;
    }

    /**
     * @return the clientId
     */
    public String getClientId() {
        return clientId;
    }

    /**
     * @return the scope
     */
    public Set<String> getScope() {
        return scope;
    }


    /**
     * @return the userSiteId
     */
    public long getUserSiteId() {
        return userSiteId;
    }


    @Override
    public String toString() {
        // Both strings are wrapped in single quotes, so a null authCode prints as 'null'.
        return "OAuth2AuthenticationParams{" +
            "authCode='" + authCode + '\'' +
            ", clientId='" + clientId + '\'' +
            ", scope=" + scope +
            ", userSiteId=" + userSiteId +
            '}';
    }

}
