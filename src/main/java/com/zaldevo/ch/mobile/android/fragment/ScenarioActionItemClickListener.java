/*
 * Applies a choice from the scenario action popup menu to a ScenarioAction, then rebuilds the
 * action form. The item type picks the action. Types 0 to 3 set a gateway MODE state and 4 to 7
 * set up an ALERT with a target type. Any other type treats the item id as a device id and picks
 * the action and default state from that device's product groups. The alert and state are cleared
 * first and the parameters afterward, so no earlier choice leaves values behind.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.AdapterView;

import com.zaldevo.ch.mobile.android.widget.PopupItem;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.enums.DeviceStatus;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.GatewayArmingMode;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.ScenarioActionType;
import com.mellano.ch.mobile.api.model.ScenarioAction;
import com.mellano.ch.mobile.api.model.ScenarioActionAlert;

import java.util.List;

final class ScenarioActionItemClickListener implements AdapterView.OnItemClickListener {
	private ScenarioDetailFragment fragment;
	private PopupMenuAdapter itemProvider;
	private ScenarioAction action;
	private View view;
	private PopupMenu menu;
	private int position;

	ScenarioActionItemClickListener(ScenarioDetailFragment fragment,
			PopupMenu menu, PopupMenuAdapter itemProvider,
			ScenarioAction action, View view, int position) {
		this.fragment = fragment;
		this.menu = menu;
		this.itemProvider = itemProvider;
		this.action = action;
		this.view = view;
		this.position = position;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index,
			long id) {
		menu.setSelectedIndex(index);
		// Recorded on the fragment as well as in the menu, before the action is changed.
		fragment.selectedIndex = index;
		PopupItem item = itemProvider.getItemAt(index);

		ScenarioActionAlert alert;
		// Cleared before the switch, so mode and device choices carry no alert and a device id
		// with no match carries no state.
		action.setAlert(null);
		action.setState(null);
		switch (item.getItemType()) {
		case 0:
			action.setType(ScenarioActionType.MODE);
			action.setState(GatewayArmingMode.ON.name());
			break;

		case 1:
			action.setType(ScenarioActionType.MODE);
			action.setState(GatewayArmingMode.PRESENCE.name());
			break;

		case 2:
			action.setType(ScenarioActionType.MODE);
			action.setState(GatewayArmingMode.OFF.name());
			break;

		case 3:
			action.setType(ScenarioActionType.MODE);
			// "TOGGLE" is a literal string, not a GatewayArmingMode name.
			action.setState("TOGGLE");
			break;

		case 4:
			action.setType(ScenarioActionType.ALERT);
			alert = action.getAlert();
			if (alert == null) {
				alert = new ScenarioActionAlert();
			}
			alert.setAlertTargetType(EventNotificationTargetType.EMAIL);
			action.setAlert(alert);

			alert.setUserId((long) -1);

			alert.setUserSiteId((long) -1);
			// Email and SMS alerts are also stored in fragment.scenarioAlert; the push and voice
			// cases do not set it.
			fragment.scenarioAlert=alert;
			break;

		case 5:
			action.setType(ScenarioActionType.ALERT);
			alert = action.getAlert();
			if (alert == null) {
				alert = new ScenarioActionAlert();
			}
			alert.setAlertTargetType(EventNotificationTargetType.SMS);
			action.setAlert(alert);

			alert.setUserId((long) -1);

			alert.setUserSiteId((long) -1);
			fragment.scenarioAlert = alert;
			break;

		case 6:
			action.setType(ScenarioActionType.ALERT);
			alert = action.getAlert();
			if (alert == null) {
				alert = new ScenarioActionAlert();
			}
			alert.setAlertTargetType(EventNotificationTargetType.PUSH);
			action.setAlert(alert);

			alert.setUserId((long) -1);

			alert.setUserSiteId((long) -1);
			break;

		case 7:
			action.setType(ScenarioActionType.ALERT);
			alert = action.getAlert();
			if (alert == null) {
				alert = new ScenarioActionAlert();
			}
			alert.setAlertTargetType(EventNotificationTargetType.VOICE);
			action.setAlert(alert);

			alert.setUserId((long) -1);

			alert.setUserSiteId((long) -1);
			// Config Text to Speech.
			Intent installIntent = new Intent();
			// Starts the text-to-speech data check with request code 0; its answer comes back
			// through the fragment's onActivityResult.
			installIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
			fragment.startActivityForResult(installIntent, 0);
			break;

		default:
			long deviceId = item.getItemId();
			action.setDeviceId(deviceId);
			// Find Serial
			for (CustomerDevice device : (List<CustomerDevice>) ScenarioDetailFragment.customerDevices) {
				if (device.getDeviceId().getLongId() == deviceId) {
					action.setSerial(device.getSerial());
					// Select record action for cameras
					if (device.getDeviceProductGroups()
							.contains(ProductGroup.Cameras.name())) {
						action.setType(ScenarioActionType.RECORD);
						action.setState(DeviceStatus.ON.name());
						// pre-select device action for other devices
					} else {
						action.setType(ScenarioActionType.DEVICE);
						// default state for thermostats
						if (device.getDeviceProductGroups().contains(
								ProductGroup.Thermostats.name())) {
							// Thermostats are tested before dimmers, so a thermostat that is also
							// a dimmer gets "THERMOSTAT".
							action.setState("THERMOSTAT");
						} else if (device.isDimmer()) {
							action.setState("100");
						} else {
							action.setState(DeviceStatus.ON.name());
						}
					}
				}
			}
			break;
		}
		action.setParameters(null);
		menu.dismiss();
		// Uses the view given to the constructor, not the clicked row; the onItemClick parameter
		// named view shadows that field.
		fragment.setupActionForm(this.view, position);
	}
}
