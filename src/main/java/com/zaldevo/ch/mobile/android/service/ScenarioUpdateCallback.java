/*
 * Background task that TaskRetryManager runs for scenario create, update, status and
 * execution-status push messages. execute fetches the scenario by id with the M2MBox it is given
 * and replaces it in the shared GatewaySnapshot. It resyncs geofences when the scenario is, or
 * was, a location scenario. It then broadcasts BROADCAST_SCENARIO_UPDATE with the scenario id. The
 * site id is passed to the BackgroundTask constructor.
 */
package com.zaldevo.ch.mobile.android.service;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.exception.M2MBoxException;
import com.zaldevo.ch.mobile.android.util.GeofenceManager;
import com.zaldevo.ch.mobile.android.util.NotificationHelper;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.enums.ScenarioType;
import com.mellano.ch.mobile.api.model.Scenario;

final class ScenarioUpdateCallback extends BackgroundTask {

	private PushMessageHandler handler;
	private long scenarioId;

	ScenarioUpdateCallback(PushMessageHandler handler, Long siteId, long scenarioId) {
		super(siteId);
		this.handler = handler;
		this.scenarioId = scenarioId;
	}

	@Override
	protected final M2MBoxResponse execute(M2MBox m2mBox) throws M2MBoxException {
		M2MBoxResponse response = m2mBox.getScenarioById(scenarioId);
		if (response.mSuccess && response.mResponse != null) {
			Scenario scenario = (Scenario) response.mResponse;
			// Must be read before updateScenario replaces it, so that a scenario changed away from
			// the location type still triggers a geofence sync.
			Scenario oldScenario =  handler.gatewaySnapshot.getScenarioById(scenarioId);
			handler.gatewaySnapshot.updateScenario(scenario);
			if (ScenarioType.LOCATION.equals(scenario.getType())
					|| (oldScenario != null && ScenarioType.LOCATION
							.equals(oldScenario.getType()))) {
				// On Android M and later without fine location permission, geofences are not
				// synced and a notification asks for the permission instead.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && handler.app.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
					NotificationHelper
							.showPermissionNotification(
									handler.app,
									Manifest.permission.ACCESS_FINE_LOCATION,
									handler.app.getString(R.string.scenario_location_permission_request));
				} else {
					GeofenceManager.getInstance(handler.app).sync();
				}
			}
			// Notify activity after receiving push message
			final Intent intentUpdate = new Intent(handler.app
					.getPackageName() + ".BROADCAST_SCENARIO_UPDATE");
			intentUpdate.putExtra("scenarioId", scenarioId);
			LocalBroadcastManager.getInstance(handler.app).sendBroadcast(
					intentUpdate);
		}

		// The server response is returned unchanged, whether or not the fetch succeeded.
		return response;
	}
}
