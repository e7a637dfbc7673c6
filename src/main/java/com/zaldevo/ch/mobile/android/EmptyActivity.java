/*
 * Forwards an accept action for a scenario to NotificationReceiver as a broadcast, then closes at
 * once without showing anything.
 */
package com.zaldevo.ch.mobile.android;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.zaldevo.ch.mobile.android.receiver.NotificationReceiver;

public class EmptyActivity extends Activity{
	
	
	@Override
	protected void onResume() {
		super.onResume();
		
		long scenarioId = getIntent().getLongExtra("EXTRA_SCENARIO_ID", -1L);
		
		// -1 is the default when the intent has no scenario id, and then no broadcast is sent.
		if(scenarioId!=-1L){
			Intent i = new Intent(getApplicationContext(), NotificationReceiver.class);
			i.setAction(getApplicationContext().getPackageName() + ".ACTION_NOTIFICATION_ACCEPT");
			i.putExtra("EXTRA_SCENARIO_ID", scenarioId);
			// FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent, so the current
			// scenario id is the one sent.
			PendingIntent pi = PendingIntent.getBroadcast(getApplicationContext(), 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
			
			try{
				pi.send();
			}catch(PendingIntent.CanceledException e){
				e.printStackTrace();
			}
		}
		// Runs whether or not a broadcast was sent.
		finish();
	}
}
