/*
 * Sends a new push message counter to the server off the UI thread, using the first value passed
 * to execute and ignoring the response.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.AsyncTask;

import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

final class PushMessageCounterTask extends AsyncTask {
	private HistoryFragment fragment;
	
	private PushMessageCounterTask( HistoryFragment fragment ) {
		this.fragment = fragment;
	}
	
	PushMessageCounterTask( HistoryFragment fragment, byte ignored ) {
		this( fragment );
	}

	protected final Object doInBackground( Object[] params ) {
		// The params array is cast directly, so callers must pass an actual Integer[].
		Integer[] counts = ( Integer[] ) params;
		M2MBox box = M2MBoxSingleton.getInstance( fragment.activity.getApplicationContext() );
		box.executor( false, new SetPushMessageCounterCallback( box, counts ) );
		return null;
	}
}
