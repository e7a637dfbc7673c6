package com.zaldevo.ch.mobile.android;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part: the platform keeps the proximity alerts an app adds and, when the device
 * enters or leaves one's area, sends its PendingIntent with KEY_PROXIMITY_ENTERING filled in.
 * Robolectric's location manager keeps none; this one keeps them (refusing them, as the platform
 * does, without the location permission) and crosses their border on demand. Registered in
 * robolectric.properties.
 */
@Implements(LocationManager.class)
public class ProximityAlertShadow extends ShadowLocationManager {

	/** An alert the app added: its area and the intent that reports crossing its border. */
	static final class Alert {
		final double latitude;
		final double longitude;
		final float radius;
		final PendingIntent intent;

		Alert(double latitude, double longitude, float radius, PendingIntent intent) {
			this.latitude = latitude;
			this.longitude = longitude;
			this.radius = radius;
			this.intent = intent;
		}

		/** The device enters (true) or leaves the area: the platform sends the alert's intent. */
		void cross(boolean entering) throws PendingIntent.CanceledException {
			Intent fillIn = new Intent();
			fillIn.putExtra(LocationManager.KEY_PROXIMITY_ENTERING, entering);
			intent.send(RuntimeEnvironment.getApplication(), 0, fillIn);
		}
	}

	final List<Alert> alerts = new ArrayList<Alert>();

	/** How many alerts were added, counting those added again. */
	int added;

	@Implementation
	protected void addProximityAlert(double latitude, double longitude, float radius, long expiration, PendingIntent intent) {
		if (RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {
			throw new SecurityException("needs " + Manifest.permission.ACCESS_FINE_LOCATION);
		}
		removeProximityAlert(intent);
		alerts.add(new Alert(latitude, longitude, radius, intent));
		added++;
	}

	@Implementation
	protected void removeProximityAlert(PendingIntent intent) {
		for (int i = alerts.size() - 1; i >= 0; i--) {
			if (alerts.get(i).intent.equals(intent)) {
				alerts.remove(i);
			}
		}
	}
}
