package com.zaldevo.ch.mobile.android.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.zaldevo.ch.mobile.android.receiver.GeofenceTriggerScenarioBroadcastReceiver;
import com.zaldevo.ch.mobile.android.service.LocationProvidersChangedService;
import com.zaldevo.ch.mobile.android.service.RecreateGeofencesJobService;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.storage.ScenarioStore;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.maps.model.LatLng;
import com.mellano.ch.api.model.enums.ScenarioStatus;
import com.mellano.ch.api.model.enums.ScenarioTriggerType;
import com.mellano.ch.api.model.enums.ScenarioType;
import com.mellano.ch.mobile.api.model.Scenario;
import com.mellano.ch.mobile.api.model.ScenarioTriggerEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the geofences of the enabled location scenarios: they are built from the scenarios of the
 * gateway, stored with PreferenceStore and registered as proximity alerts, which reach
 * GeofenceTriggerScenarioBroadcastReceiver with the scenario id as the geofence request id. Also
 * reports the device location and the location provider state to one LocationCallback.
 */
public final class GeofenceManager implements LocationListener {
    private static final String TAG = GeofenceManager.class.getSimpleName();

    private static GeofenceManager instance = null;

    private Context          context;
    private LocationManager  locationManager;
    private LocationCallback callback = null;
    /**
     * Scenario ids whose proximity alert is registered.
     */
    private Set<Long>        registered = new HashSet<Long>();

    private GeofenceManager(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized GeofenceManager getInstance(Context context) {
        if (instance == null) {
            instance = new GeofenceManager(context);
        }
        return instance;
    }

    /**
     * Whether the network location provider, which geofencing relies on, is on. False before the
     * first getInstance.
     */
    public static boolean isNetworkEnabled() {
        GeofenceManager manager = instance;
        return manager != null && manager.locationManager != null
                && manager.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Whether the GPS or the network location provider is on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean isLocationScenario(Scenario scenario) {
        return scenario != null && ScenarioType.LOCATION.equals(scenario.getType());
    }

    /**
     * The most recent of the GPS and network last known locations, null when none is known or
     * the location permission is missing.
     */
    public final LatLng getLastKnownLocation() {
        Location best = null;
        try {
            for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            Log.w(TAG, "No location permission");
        }
        return best != null ? new LatLng(best.getLatitude(), best.getLongitude()) : null;
    }

    /**
     * Starts the location updates for the given callback, which replaces any earlier one, and
     * tells it the current provider state.
     */
    public final synchronized void setCallback(LocationCallback callback) {
        this.callback = callback;
        try {
            locationManager.removeUpdates(this);
            for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
                if (locationManager.getProvider(provider) != null) {
                    locationManager.requestLocationUpdates(provider, 5000L, 10f, this, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            Log.w(TAG, "No location permission");
        }
        callback.onProviderStateChanged(isLocationEnabled(context));
    }

    public final synchronized void stopLocationUpdates() {
        locationManager.removeUpdates(this);
        callback = null;
    }

    @Override
    public final synchronized void onLocationChanged(Location location) {
        if (callback != null) {
            callback.onLocationChanged();
        }
    }

    @Override
    public final synchronized void onProviderEnabled(String provider) {
        if (callback != null) {
            callback.onProviderStateChanged(isLocationEnabled(context));
        }
    }

    @Override
    public final synchronized void onProviderDisabled(String provider) {
        if (callback != null) {
            callback.onProviderStateChanged(isLocationEnabled(context));
        }
    }

    /**
     * Fetches the scenarios from the gateway, keeps them for triggering in the ScenarioStore and
     * stores the geofences of the enabled location scenarios in place of the earlier ones. A
     * failed fetch keeps everything as it was.
     */
    public final void fetchScenarios(M2MBox box) {
        M2MBoxResponse response;
        try {
            response = box.getAllScenarios();
        } catch (Exception e) {
            Log.e(TAG, "Scenarios not fetched", e);
            return;
        }
        if (response == null || !response.mSuccess || response.mResponse == null) {
            return;
        }
        List<Scenario> scenarios = (List<Scenario>) response.mResponse;
        new ScenarioStore(context).saveScenarios(scenarios);

        List geofences = new ArrayList();
        for (Scenario scenario : scenarios) {
            ScenarioGeofence geofence = toGeofence(scenario);
            if (geofence != null) {
                geofences.add(geofence);
            }
        }
        PreferenceStore.clearGeofences(context);
        PreferenceStore.saveGeofences(context, geofences);
    }

    public final boolean hasGeofences() {
        return !PreferenceStore.loadGeofences(context).isEmpty();
    }

    /**
     * Registers a proximity alert for every stored geofence that applies to the current user.
     * With removeOthers, alerts registered earlier for other scenarios are removed.
     */
    public final synchronized void syncWithScenarios(boolean removeOthers) {
        String login = PreferenceStore.getCurrentLogin(context);
        Set<Long> current = new HashSet<Long>();
        for (ScenarioGeofence geofence : (List<ScenarioGeofence>) PreferenceStore.loadGeofences(context)) {
            if (geofence.userNames == null || (login != null && Arrays.asList(geofence.userNames.split(";")).contains(login))) {
                try {
                    locationManager.addProximityAlert(geofence.latitude, geofence.longitude, (float) geofence.radius, -1L,
                            createPendingIntent(geofence.scenarioId, geofence.action
                                    ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT));
                    current.add(geofence.scenarioId);
                } catch (SecurityException e) {
                    Log.w(TAG, "No location permission for the geofence of scenario " + geofence.scenarioId);
                    // a job tries again later, when the permission may have been given
                    RecreateGeofencesJobService.schedule(context);
                }
            }
        }
        if (removeOthers) {
            for (Long scenarioId : registered) {
                if (!current.contains(scenarioId)) {
                    locationManager.removeProximityAlert(createPendingIntent(scenarioId, 0));
                }
            }
            registered.clear();
        }
        registered.addAll(current);
        // The location settings are watched while geofences are registered, so that they are
        // registered again when location comes back.
        Intent watcher = new Intent(context, LocationProvidersChangedService.class);
        if (!registered.isEmpty() && !LocationProvidersChangedService.isRunning()) {
            ContextCompat.startForegroundService(context, watcher);
        } else if (registered.isEmpty() && LocationProvidersChangedService.isRunning()) {
            context.stopService(watcher);
        }
    }

    /**
     * Fetches the scenarios with the current session and registers their geofences.
     */
    public final void sync() {
        fetchScenarios(M2MBoxSingleton.getInstance(context));
        syncWithScenarios(true);
    }

    /**
     * The alert's intent names the scenario and the transitions it runs on; a proximity alert
     * reports both, GeofencingEvent passes on only these.
     */
    private PendingIntent createPendingIntent(long scenarioId, int transitionTypes) {
        Intent intent = new Intent(context, GeofenceTriggerScenarioBroadcastReceiver.class);
        intent.putExtra("geofence_request_id", String.valueOf(scenarioId));
        intent.putExtra("geofence_transition_types", transitionTypes);
        return PendingIntent.getBroadcast(context, (int) scenarioId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /**
     * The geofence of an enabled location scenario with a latitude and a longitude, else null.
     */
    private static ScenarioGeofence toGeofence(Scenario scenario) {
        ScenarioTriggerEvent event = scenario.getTriggerEvent();
        if (!isLocationScenario(scenario) || !ScenarioStatus.ENABLED.equals(scenario.getStatus())
                || event == null || event.getParameters() == null) {
            return null;
        }
        ParameterStore parameters = new ParameterStore(event.getParameters());
        String latitude = parameters.getValue("latitude");
        String longitude = parameters.getValue("longitude");
        if (latitude == null || longitude == null) {
            return null;
        }
        ScenarioGeofence geofence = new ScenarioGeofence();
        geofence.scenarioId = scenario.getScenarioId();
        geofence.action = !ScenarioTriggerType.LOCATION_EXIT.equals(event.getTriggerType());
        geofence.latitude = Double.parseDouble(latitude);
        geofence.longitude = Double.parseDouble(longitude);
        geofence.radius = Double.parseDouble(parameters.getValue("radius", "100"));
        geofence.userNames = parameters.getValue("userName");
        return geofence;
    }
}
