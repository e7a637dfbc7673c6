/*
 * Routes incoming push message bundles to cache updates and user notifications. dispatchPushUpdate
 * reads the entry reason and gateway id from the bundle. While M2MBox is connected and the message
 * targets the current gateway, or names no gateway or -1, it handles maintenance, activation,
 * device, permission, site and user-details events in the foreground, and password, removal,
 * status and gateway events in any state. A second stage handles scenarios, deferred user details
 * and geofence resyncs. Slow work goes to the callback classes through m2mBox.executorAsync or
 * TaskRetryManager. Results reach the UI by local broadcasts, activity messages, or IntStack when
 * no usable activity exists.
 */
package com.zaldevo.ch.mobile.android.service;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.zaldevo.ch.mobile.android.CHApplication;
import com.zaldevo.ch.mobile.android.CHBaseActivity;
import com.zaldevo.ch.mobile.android.SettingsActivity;
import com.zaldevo.ch.mobile.android.consent.IntStack;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.util.GeofenceManager;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.message.DeviceMessageType;
import com.mellano.ch.api.message.GatewayMessageType;
import com.mellano.ch.api.message.MessageType;
import com.mellano.ch.api.model.enums.GatewayArmingMode;
import com.mellano.ch.api.model.enums.LogRecordReason;
import com.mellano.ch.api.model.enums.ScenarioType;
import com.mellano.ch.mobile.api.model.Scenario;
import com.mellano.ch.notification.enums.MessageDataType;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageHandler {

	private static final String TAG = PushMessageHandler.class.getSimpleName();

	/**
	 * Package-private so that the callback classes can read them; all three are set once in the
	 * constructor.
	 */
	CHApplication app;
	M2MBox m2mBox;
	GatewaySnapshot gatewaySnapshot;

	/**
	 * Takes the application context so the handler holds no Activity; the cast requires the
	 * application to be a CHApplication.
	 */
	PushMessageHandler(Context context) {
		this.app = (CHApplication)context.getApplicationContext();
		m2mBox = M2MBoxSingleton.getInstance(app);
		gatewaySnapshot = GatewaySnapshot.getInstance(app);
	}

	/**
	 * Runs in two independent stages. The first needs a connection and a matching gateway. The
	 * second runs whatever the first did, so one message such as USER_REMOVED can notify the
	 * activity and also resync geofences.
	 */
	final void dispatchPushUpdate(Bundle data) {
		Log.d(TAG, "dispatchPushUpdate " + data);

		String entryReason = data.getString(MessageDataType.ENTRY_REASON
				.getValueString());
		String gatewayIdStr = data.getString(MessageDataType.GATEWAY_ID
				.getValueString());

		// Stays null when the id is absent or not a number. Below, null is treated like -1 and
		// matches any connected gateway.
		Long notificationGatewayId = null;
		if (gatewayIdStr != null) {
			try {
				notificationGatewayId = Long.parseLong(gatewayIdStr);
			} catch (NumberFormatException ex) {
				Log.e(TAG, "Malformed gateway id: " + gatewayIdStr);
			}
		}

		// Set when USER_DETAILS_CHANGED was already handled in the foreground, so the second stage
		// does not queue a duplicate background fetch.
		boolean isUserDetailsChanged = false;

		// Example: a message with gateway id 42 enters this block only while connected to gateway
		// 42, while a message without a gateway id enters for any connected gateway.
		if (m2mBox.isConnected()
				&& (notificationGatewayId == null
						|| notificationGatewayId == -1L || notificationGatewayId == m2mBox
							.getGatewayId())) {

			// If application is in foreground ...
			if (app.isInForeground()) {
				if (MessageType.START_MAINTENANCE.name().equals(entryReason)) {
					gatewaySnapshot.setMaintenanceMode(true);
					// Notify event
					new MaintenanceModeNotifier(app).notifyMaintenanceStarted();
				} else if (MessageType.STOP_MAINTENANCE.name().equals(
						entryReason)) {
					gatewaySnapshot.setMaintenanceMode(false);
					// Notify event
					new MaintenanceModeNotifier(app).notifyMaintenanceStopped();
				} else if (MessageType.GATEWAY_ACTIVATED.name().equals(
						entryReason)) {
					// Activation restarts the init task only when SettingsActivity is the current
					// screen; elsewhere the message has no effect.
					CHBaseActivity activity = app.getCurrentActivity();
					if (activity instanceof SettingsActivity) {
						((SettingsActivity) activity).startInitTask();
					}
				} else if (MessageType.DEVICE.name().equals(entryReason)) {
					// The content must hold both "type" and "deviceId"; a missing key throws
					// JSONException, which is logged and the message dropped.
					String content = data
							.getString(MessageDataType.MESSAGE_CONTENT
									.getValueString());
					try {
						JSONObject jsonObj = new JSONObject(content);
						final String type = jsonObj.getString("type");
						final long deviceId = jsonObj.getLong("deviceId");
						// Added, state-changed and attribute-changed devices need a server fetch,
						// so DeviceUpdateCallback runs asynchronously. A removal only touches the
						// local cache, so it is handled inline.
						if (DeviceMessageType.DEVICE_ADDED.name().equals(type)
								|| DeviceMessageType.DEVICE_STATE_CHANGED
										.name().equals(type)
								|| DeviceMessageType.DEVICE_ATTRIBUTES_CHANGED
										.name().equals(type)) {
							M2MBoxAsyncCallback cb = new DeviceUpdateCallback(
									this, deviceId, type);
							// Notify activity after finishing async operation
							m2mBox.executorAsync(true, cb);
						} else if (DeviceMessageType.DEVICE_REMOVED.name()
								.equals(type)) {
							// Uses the same broadcast action and deviceId extra as
							// DeviceUpdateCallback, so receivers treat removals and updates alike.
							gatewaySnapshot.removeDevice(deviceId);
							// Notify activity
							final Intent intentUpdate = new Intent(app
									.getPackageName() + ".BROADCAST_DEVICE_UPDATE");
							intentUpdate.putExtra("deviceId", deviceId);
							LocalBroadcastManager.getInstance(app)
									.sendBroadcast(intentUpdate);
						}
					} catch (JSONException e) {
						Log.e(TAG, "Error parsing JSON: " + content);
					}
				} else if (MessageType.USER_PERMISSIONS_CHANGED.name().equals(
						entryReason)) {
					String content = data
							.getString(MessageDataType.MESSAGE_CONTENT
									.getValueString());
					try {
						JSONObject jsonObj = new JSONObject(content);
						// Both keys are required. The activity is told only when the user is the
						// stored user and the site is one of the last login account's sites.
						long userId = jsonObj.getLong("userId");
						long siteId = jsonObj.getLong("siteId");
						// Check if update is for current user and one of user
						// account's sites
						if (userId == PreferenceStore.getUserId(app)
								&& PreferenceStore.getLastLoginAccountSites(app)
										.containsKey(siteId)) {
							// Get current activity in foreground
							CHBaseActivity activity = app.getCurrentActivity();
							// If registered, then send message
							if (activity != null) {
								// 201 is delivered only to a current activity; unlike codes 202 to
								// 205 it is never queued on IntStack.
								activity.sendMessage(201);
							}
						}
					} catch (JSONException e) {
						Log.e(TAG, "Error parsing JSON: " + content);
					}
				} else if (MessageType.SITE_UPDATED.name().equals(entryReason)) {
					String content = data
							.getString(MessageDataType.MESSAGE_CONTENT
									.getValueString());
					try {
						JSONObject jsonObj = new JSONObject(content);
						long siteId = jsonObj.getLong("siteId");
						// SiteUpdateCallback checks for itself whether siteId is the current site
						// before fetching anything.
						M2MBoxAsyncCallback cb = new SiteUpdateCallback(this,
								siteId);
						// Notify activity after finishing async operation
						m2mBox.executorAsync(true, cb);
					} catch (JSONException e) {
						Log.e(TAG, "Error parsing JSON: " + content);
					}
				} else if (MessageType.USER_DETAILS_CHANGED.name().equals(
						entryReason)) {
					final String content = data
							.getString(MessageDataType.MESSAGE_CONTENT
									.getValueString());
					// true asks for an immediate snapshot and geofence update instead of a queued
					// background task.
					updateUserDetails(content, true);
					isUserDetailsChanged = true;
				}
			}

			// If data for the current user - notify
			if (MessageType.USER_PASSWORD_CHANGED.name().equals(entryReason)) {
				String content = data
						.getString(MessageDataType.MESSAGE_CONTENT
								.getValueString());
				try {
					JSONObject jsonObj = new JSONObject(content);
					long userId = jsonObj.getLong("userId");
					if (userId == PreferenceStore.getUserId(app)) {
						CHBaseActivity activity = app.getCurrentActivity();
						if (activity != null && !activity.isFinishing()) {
							activity.sendMessage(202);
						} else {
							// Queued instead when no activity is current or the current one is
							// finishing.
							IntStack.getInstance().push(202);
						}
					}
				} catch (JSONException e) {
					Log.e(TAG, "Error parsing JSON: " + content);
				}
			} else if (MessageType.USER_REMOVED.name().equals(entryReason)) {
				String content = data
						.getString(MessageDataType.MESSAGE_CONTENT
								.getValueString());
				try {
					JSONObject jsonObj = new JSONObject(content);
					// Only the user-site id decides the notification here; the second stage reads
					// "userId" from the same content for the geofence resync.
					long userSiteId = jsonObj.getLong("userSiteId");
					// Check if removed user site id is for current site just in
					// case
					if (m2mBox.isCurrentUserSite(userSiteId)) {
						CHBaseActivity activity = app.getCurrentActivity();
						if (activity != null && !activity.isFinishing()) {
							activity.sendMessage(203);
						} else {
							IntStack.getInstance().push(203);
						}
					}
				} catch (JSONException e) {
					Log.e(TAG, "Error parsing JSON: " + content);
				}
			} else if (MessageType.USER_STATUS_CHANGED.name().equals(
					entryReason)) {
				String content = data
						.getString(MessageDataType.MESSAGE_CONTENT
								.getValueString());
				try {
					JSONObject jsonObj = new JSONObject(content);
					long userId = jsonObj.getLong("userId");
					long siteId = jsonObj.getLong("siteId");
					// All three ids must match the current user, site and user site before
					// anything is sent.
					long userSiteId = jsonObj.getLong("userSiteId");
					// Check if status changed for the current user, site and
					// user site
					if (userId == PreferenceStore.getUserId(app)
							&& m2mBox.isCurrentSite(siteId)
							&& m2mBox.isCurrentUserSite(userSiteId)) {
						CHBaseActivity activity = app.getCurrentActivity();
						if (activity != null && !activity.isFinishing()) {
							activity.sendMessage(204);
						} else {
							IntStack.getInstance().push(204);
						}
					}
				} catch (JSONException e) {
					Log.e(TAG, "Error parsing JSON: " + content);
				}
			} else if (MessageType.GATEWAY.name().equals(entryReason)
					|| LogRecordReason.INTERNET_CONNECTION_LOST.name().equals(
							entryReason)
					|| LogRecordReason.INTERNET_CONNECTION_RESUMED_ETHERNET
							.name().equals(entryReason)
					|| LogRecordReason.INTERNET_CONNECTION_RESUMED_GPRS.name()
							.equals(entryReason)
					|| LogRecordReason.INTERNET_CONNECTION_RESUMED_WIFI.name()
							.equals(entryReason)
					|| LogRecordReason.PROTECTION_ARMED.name().equals(
							entryReason)
					|| LogRecordReason.PROTECTION_DISARMED.name().equals(
							entryReason)
					|| LogRecordReason.PERSONALIZED_PROTECTION_ARMED.name()
							.equals(entryReason)
					|| GatewayArmingMode.MAINTENANCE.name().equals(entryReason)) {
				// Gateway, connectivity and arming reasons share one path. By default the cached
				// gateway status is refreshed, but only while the app is in the foreground.
				String content = data
						.getString(MessageDataType.MESSAGE_CONTENT
								.getValueString());
				boolean inForeground = this.app.isInForeground();
				// Starts true. Only an inactivation message or unparseable content turns it off.
				// Example: PROTECTION_ARMED with no content refreshes the cache when the app is in
				// the foreground.
				boolean updateCache = true;

				// If there is content - check whether the cache update is
				// still required
				if (content != null) {
					try {
						String type = null;
						int userCode = -1;
						long siteId = -1;
						JSONObject jsonObj = new JSONObject(content);
						// If 'siteId' is in the JSON object - reads its value,
						// otherwise the default value - [-1] will be used which
						// obviously
						// stands for invalid site id
						if (jsonObj.has("type")) {
							type = jsonObj.getString("type");
						}
						if (jsonObj.has("siteId")) {
							siteId = jsonObj.getLong("siteId");
						}
						if (jsonObj.has("userCode")) {
							userCode = jsonObj.getInt("userCode");
						}
						try {
							// if the message to match with "partition change"
							// (while it is on the foreground)
							if (GatewayMessageType.GATEWAY_PARTITION_CHANGE.name()
									.equals(type) && inForeground) {
								// A partition change made with the current user's own code reloads
								// the device list when an activity is shown. updateCache stays
								// true in both branches, so the gateway refresh also follows.
								if (userCode == gatewaySnapshot
										.getUserPersonalDetails().getUserCode()) {
									// If an activity is shown, update the
									// device list
									if (app.getCurrentActivity() != null) {
										gatewaySnapshot.updateDevicesList();
									}
								}
								// Otherwise the gateway status is refreshed
								else {
									updateCache = true;
								}
							} else if (GatewayMessageType.GATEWAY_INACTIVATE
									.name().equals(type)) {
								// An inactivated gateway is not refreshed. For the current site,
								// 205 goes to the current activity, or onto IntStack when there is
								// none.
								updateCache = false;
								if (m2mBox.isCurrentSite(siteId)) {
									CHBaseActivity activity = app
											.getCurrentActivity();
									if (activity != null) {
										activity.sendMessage(205);
									} else {
										IntStack.getInstance()
												.push(205);
									}
								}
							}
						} catch (Exception ex) {
							// Errors from the snapshot lookups are logged without changing
							// updateCache, so the refresh still runs.
							Log.e(TAG, "Gateway update error", ex);
						}
					} catch (JSONException e) {
						Log.e(TAG, "Error parsing JSON: " + content);
						// Malformed content cancels the refresh.
						updateCache = false;
					}
				}

				// If update cache is allowed
				if (updateCache && inForeground) {
					M2MBoxAsyncCallback cb = new GatewayUpdateCallback(this);
					// Notify activity after finishing async operation
					m2mBox.executorAsync(true, cb);
				}
			}

		} else {
			// This branch also covers foreground-only reasons that arrive for another gateway or
			// while disconnected.
			Log.d(TAG,
					"App not in foreground, user not logged in, or different gateway");
		}

		// Scenario messages skip the connection and gateway check. They need a gateway id in the
		// bundle and a site belonging to the last login account.
		if (MessageType.SCENARIO_CREATED.name().equals(entryReason)
				|| MessageType.SCENARIO_UPDATED.name().equals(entryReason)
				|| MessageType.SCENARIO_STATUS_CHANGED.name()
						.equals(entryReason)
				|| MessageType.SCENARIO_EXECUTION_STATUS_CHANGED.name().equals(
						entryReason)
				|| MessageType.SCENARIO_DELETED.name().equals(entryReason)) {
			if (notificationGatewayId != null) {
				String content = data
						.getString(MessageDataType.MESSAGE_CONTENT
								.getValueString());
				try {
					JSONObject contentObj = new JSONObject(content);
					// The entry reason is copied into the JSON as "type", so the branch below is
					// chosen by the push reason. The re-parse then requires the "scenarioId" and
					// "siteId" keys.
					contentObj.put("type", entryReason);
					final String scenarioJson = contentObj.toString();
					try {
						JSONObject jsonObj = new JSONObject(scenarioJson);
						final String type = jsonObj.getString("type");
						final long scenarioId = jsonObj.getLong("scenarioId");
						final long siteId = jsonObj.getLong("siteId");
						// Check if scenario updated for one of user account
						// sites
						if (PreferenceStore.getLastLoginAccountSites(app)
								.containsKey(siteId)) {
							if (MessageType.SCENARIO_CREATED.name().equals(
									type)
									|| MessageType.SCENARIO_UPDATED.name()
											.equals(type)
									|| MessageType.SCENARIO_STATUS_CHANGED
											.name().equals(type)
									|| MessageType.SCENARIO_EXECUTION_STATUS_CHANGED
											.name().equals(type)) {
								// Creates and changes need the full scenario from the server, so a
								// retried background task fetches it.
								final BackgroundTask syncTask = new ScenarioUpdateCallback(
										this, siteId, scenarioId);
								TaskRetryManager.getInstance().addTask(app,
										syncTask);
							} else if (MessageType.SCENARIO_DELETED.name()
									.equals(type)) {
								// Read before deletion so that its type can decide the geofence
								// resync. The resync is skipped on Android M and later without
								// fine location permission.
								final Scenario scenario = gatewaySnapshot
										.getScenarioById(scenarioId);
								gatewaySnapshot.deleteScenario(scenarioId);
								if (scenario != null
										&& ScenarioType.LOCATION.equals(scenario
												.getType())
										&& (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || app.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
									GeofenceManager.getInstance(app).sync();
								}
								// Notify activity after receiving push message
								final Intent intentUpdate = new Intent(app
										.getPackageName() + ".BROADCAST_SCENARIO_UPDATE");
								intentUpdate.putExtra("scenarioId", scenarioId);
								LocalBroadcastManager.getInstance(app)
										.sendBroadcast(intentUpdate);
							}
						}
					} catch (JSONException e) {
						Log.e(TAG, "Error parsing JSON: " + scenarioJson);
					}
				} catch (JSONException e) {
					// Ignore
				}
			}
		} else if (!isUserDetailsChanged
				&& MessageType.USER_DETAILS_CHANGED.name().equals(entryReason)) {
			// Reached when USER_DETAILS_CHANGED was not handled in the foreground stage, for
			// example in the background or for another gateway; the fetch is then queued as a
			// retried task.
			final String content = data
					.getString(MessageDataType.MESSAGE_CONTENT
							.getValueString());
			updateUserDetails(content, false);
		} else if (MessageType.USER_REMOVED.name().equals(entryReason)
				|| MessageType.USER_STATUS_CHANGED.name().equals(entryReason)) {
			// Runs in addition to any first-stage notification. Here "userId" is required, and the
			// current user's geofences are resynced against scenarios.
			final String content = data
					.getString(MessageDataType.MESSAGE_CONTENT
							.getValueString());
			try {
				JSONObject jsonObj = new JSONObject(content);
				long userId = jsonObj.getLong("userId");
				// If data for the current user - notify
				if (userId == PreferenceStore.getUserId(app)) {
					GeofenceManager.getInstance(app).syncWithScenarios(true);
				}
			} catch (JSONException e) {
				Log.e(TAG, "Error parsing JSON: " + content);
			}
		}
	}

	/**
	 * Acts only when siteId is one of the last login account's sites and userId is the stored
	 * user. With updateData true it refreshes personal details and geofences at once; with false
	 * it queues UserDetailsCallback through TaskRetryManager.
	 */
	private void updateUserDetails(final String content, boolean updateData) {
		try {
			JSONObject jsonObj = new JSONObject(content);
			long userId = jsonObj.getLong("userId");
			long siteId = jsonObj.getLong("siteId");
			// If data for the current user - notify
			if (PreferenceStore.getLastLoginAccountSites(app)
					.containsKey(siteId)
					&& userId == PreferenceStore.getUserId(app)) {
				if (updateData) {
					// If update on the fly was requested
					gatewaySnapshot.updateUserPersonalDetails();
					GeofenceManager.getInstance(app).sync();
				} else {
					final BackgroundTask syncTask = new UserDetailsCallback(
							this, siteId);
					TaskRetryManager.getInstance().addTask(app, syncTask);
				}
			}
		} catch (JSONException e) {
			Log.e(TAG, "Error parsing JSON: " + content);
		}
	}
}
