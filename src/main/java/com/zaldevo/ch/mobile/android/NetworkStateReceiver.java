/*
 * On each connectivity broadcast, sets the shared UiUtils.initialized flag from the current active
 * network, then calls CHBaseActivity.onLaunch and asks the current BaseFragment in the screen
 * container to refresh. The flag is true when a network is connected or connecting, or when
 * M2MBox.mIsMockData is set; otherwise it is false.
 */
package com.zaldevo.ch.mobile.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.BaseFragment;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;

final class NetworkStateReceiver extends BroadcastReceiver {
	private CHBaseActivity activity;

	private NetworkStateReceiver(CHBaseActivity processActivity) {
		activity = processActivity;}

	NetworkStateReceiver(CHBaseActivity processActivity, byte marker) {
		this(processActivity);}

    @Override
    public final void onReceive(final Context context, final Intent intent) {
		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    	NetworkInfo netInfo = connMgr.getActiveNetworkInfo();
    	// A null NetworkInfo means there is no active network, so it falls to the else branch.
    	if(netInfo != null && netInfo.isConnectedOrConnecting()) {
	    	UiUtils.initialized = true;
	    } else {
	    	if(M2MBox.mIsMockData) {
	    		UiUtils.initialized = true;
	    	} else {
	    		UiUtils.initialized = false;
	    	}
	    }
    	CHBaseActivity.onLaunch();
    	Fragment fr = activity.fragmentManager.findFragmentById(R.id.screen);
    	// instanceof is also false for a null fragment, so an empty container skips the refresh.
    	if(fr instanceof BaseFragment) {
    		((BaseFragment)fr).onRefresh();
    	}
    }
}
