/*
 * Listens for the app's gateway-update broadcast and reloads the gateway time zone from the M2MBox
 * singleton into the fragment, so the shared date format shows times in that zone.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

import java.util.TimeZone;

final class GatewayUpdateReceiver extends BroadcastReceiver {
	private HistoryFragment fragment;
	
	private GatewayUpdateReceiver( HistoryFragment fragment ) {
		this.fragment = fragment;
	}
	
	GatewayUpdateReceiver( HistoryFragment fragment, byte ignored ) {
		this( fragment );
	}

	@Override
	public final void onReceive( Context context, Intent intent ) {
		// The action is built from the package name, so only broadcasts carrying this package's
		// prefix match.
		String action = fragment.activity.getPackageName() + ".BROADCAST_GATEWAY_UPDATE";
		if( action.equals( intent.getAction() ) ) {
			fragment.timeZoneId = M2MBoxSingleton.getInstance( fragment.activity.getApplicationContext() ).getTimeZone();
			// A null id still overwrites timeZoneId, but the date format keeps its previous zone.
			if( fragment.timeZoneId != null ) {
				fragment.dateFormat.setTimeZone( TimeZone.getTimeZone( fragment.timeZoneId ) );
			}
		}
	}
}
