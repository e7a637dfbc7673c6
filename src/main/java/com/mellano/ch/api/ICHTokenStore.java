/*
 * Extends the Spring Security OAuth2 TokenStore with lookups and removals keyed by username,
 * client id, authorization header and numeric tenant id, alongside the inherited token-keyed
 * operations.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.model.OAuth2AuthenticationParams;

import java.util.Collection;
import java.util.List;

import org.springframework.security.oauth2.common.OAuth2AccessToken;
import org.springframework.security.oauth2.provider.token.TokenStore;

/**
 * Token store interface of the library
 */
public interface ICHTokenStore extends TokenStore {

    public OAuth2AccessToken getAccessToken(final String username, final String clientId,
	    final OAuth2AuthenticationParams oAuth2AuthenticationParams);

    public String getUsernameByToken(String token);

    public Collection<OAuth2AccessToken> findTokensByScopeAndUserNameWithTenantId(List<String> scopes,
	    String userNameWithTenantId, String authHeader, long tenantId);

    /**
     * Tenant-scoped removal by user name; the refresh-token variant below takes the same three
     * arguments.
     */
    public void removeAccessToken(final String username, final String authHeader, final long tenantId);

    public void removeRefreshToken(final String username, final String authHeader, final long tenantId);
}
