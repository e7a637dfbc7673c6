/*
 * Reports each Hessian service call to the analytics singleton, keyed by method name. beforeCall
 * marks the start. afterCall marks the end and also passes the Android context.
 */
package com.zaldevo.ch.mobile.android.webservice;

import android.content.Context;

import com.zaldevo.ch.mobile.android.util.Analytics;
import com.caucho.hessian.client.HessianServiceCallListener;

class HessianCallListener implements HessianServiceCallListener {
	final HessianConnectivityFactory factory;
	final Context context;
	
	/** Constructor
	 * 
	 * @param factory
	 * @param context
	 */
	HessianCallListener(HessianConnectivityFactory factory, Context context) {
		this.factory = factory;
		this.context = context;
	}
	
	/**
	 * Called after the remote call, pairing with the start recorded in beforeCall.
	 */
	@Override
	public void afterCall(String methodName) {
		Analytics.getInstance().callFinished(context, methodName);
	}
	
	@Override
	public void beforeCall(String methodName) {
		Analytics.getInstance().callStarted(methodName);
	}
}
