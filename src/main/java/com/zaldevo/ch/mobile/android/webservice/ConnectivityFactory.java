package com.zaldevo.ch.mobile.android.webservice;

import android.content.Context;

import java.net.MalformedURLException;
import java.util.HashMap;

/**
 * Builds the interface to the CH Server.
 *
 */
public abstract class ConnectivityFactory {
    /**
     * @return a new connection to the CH System.
     */
    public Object createServiceConnection(Context context, Class cls, String strUrl) throws MalformedURLException {
        // Delegates with no authentication data and no URL connection map, so every subclass must
        // accept null for both.
        return createServiceConnection(context, cls, strUrl, (MobileAuthenticationData)null, null);
    }

    /**
     * @return a new connection to the CH System.
     */
    public abstract Object createServiceConnection(Context context, Class cls, String strUrl, MobileAuthenticationData autData, HashMap urlConnections) throws MalformedURLException;

    /**
     * This class is used to pass Authentication data
     * 
     */
    public static class MobileAuthenticationData {
    	/** Constructor
    	 * 
    	 */
    	public MobileAuthenticationData() {
    		// All credentials start null; HessianConnectivityFactory reads only userName and
    		// securityToken, never password.
    		userName = null;
    		securityToken = null;
    		password = null;
    	}
    	/**
    	 * CH User
    	 */
    	public String userName;
    	/**
    	 * CH Security Token
    	 */
    	public String securityToken;
    	/**
    	 * CH Password encrypted
    	 */
    	public String password;
    }
}
