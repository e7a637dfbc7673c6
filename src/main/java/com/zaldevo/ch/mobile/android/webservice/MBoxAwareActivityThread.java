package com.zaldevo.ch.mobile.android.webservice;

import android.content.Context;

import com.zaldevo.ch.mobile.android.task.CancellableThread;

/**
 * 
 * Superclass to ease webservice calls for the MBox data model. It gives its subclasses
 * access to the GatewaySnapshot and to the M2MBox instance.
 */
public class MBoxAwareActivityThread extends CancellableThread {

    protected GatewaySnapshot mGatewaySnapshot = null;

    protected Context mContext;

    /**
     * Constructor
     * 
     * @param context
     */
    public MBoxAwareActivityThread(Context context){
    	this.mContext = context;
    	mGatewaySnapshot = GatewaySnapshot.getInstance(context);
    }

    /**
     * Return the instance of M2MBox
     * 
     * @return M2MBox instance
     */
    protected M2MBox getBox() {
    	// Creates the shared M2MBox on first use with this thread's context, or again after a
    	// reset, so the result may differ between calls.
    	return M2MBoxSingleton.getInstance(mContext);
    }
}
