package com.mellano.ch.api;

import com.mellano.ch.api.model.OAuth2AuthenticationParams;

import org.springframework.security.oauth2.provider.token.AuthenticationKeyGenerator;

/**
 * tenant aware AuthenticationKeyGenerator
 */
public interface ITenantAwareAuthenticationKeyGenerator extends AuthenticationKeyGenerator {

    /**
     * extracts an authentication key for the given tenant and client
     */
    String extractKey(String tenantReference, String clientId, OAuth2AuthenticationParams authenticationParams);
}
