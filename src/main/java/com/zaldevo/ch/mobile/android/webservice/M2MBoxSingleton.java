/*
 * Keeps one lazily created M2MBox for the whole app.
 */
package com.zaldevo.ch.mobile.android.webservice;

import android.content.Context;

/**
 * Holds the shared M2MBox instance.
 * 
 *
 */
public class M2MBoxSingleton {
	
	private static M2MBox instance = null;
	
	protected M2MBoxSingleton() {
    }

    public static synchronized M2MBox getInstance(Context context) {
    	// A null context never creates the box, so this can still return null.
    	if (instance == null && context != null){
    		instance = new M2MBox(context);
    	}
        return instance;
    }

    /**
     * Unsynchronized and never creates; returns null before the first context call or after
     * reset().
     */
    public static M2MBox getInstance() {
        return instance;
    }
    
    public static void reset(){
    	instance = null;
    }
}
