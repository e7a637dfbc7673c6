package com.zaldevo.ch.mobile.android.webservice;

import android.content.Context;

import java.net.MalformedURLException;
import java.util.HashMap;

/**
 * Builds the interface to the CH Server using a Hessian binding.
 */
public class HessianConnectivityFactory extends ConnectivityFactory {

    /**
     * @return a new connection to the CH System.
     */
    @Override
    public Object createServiceConnection(Context context, Class cls, String strUrl, MobileAuthenticationData autData, HashMap urlConnections)
            throws MalformedURLException {

        CHHessianProxyFactory factory = new CHHessianProxyFactory();

        // Request and reply both use Hessian 1 encoding, so the server must accept that version.
        factory.setHessian2Request(false);
        factory.setHessian2Reply(false);

        // 15000 ms, that is 15 seconds per read; no connect timeout is set here.
        factory.setReadTimeout(15000);

        factory.setKeepAlive(true);
        factory.setFollowRedirects(true);
        factory.setUrlConnections(urlConnections);
        
        // capture the interception of direct Hessian calls to intercept client calls
        factory.setCallListener(new HessianCallListener(this, context));
        
        // Without authentication data no credentials are set; when present, the security token,
        // not the password field, is sent as the password.
        if (autData != null){
        	String authenticationUser = autData.userName;
        	String authenticationCredential = autData.securityToken;
        	
        	factory.setUser(authenticationUser);
        	factory.setPassword(authenticationCredential);
        }
        
        return factory.create(cls, strUrl);
    }
}
