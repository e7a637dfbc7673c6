/*
 * Turns alarm-system history entries into what a list row shows, namely a drawable id and a
 * capitalized message, and turns incoming push messages into such entries. convertPushMessages
 * builds one HistoryEntry per push message. It copies the category derived from the title, the
 * content, the reason, the product type and the timestamp, guesses the device name from the
 * content, and packs the message type and any URL as a JSON string into the entry's partition
 * name. getEntryMessage reads that JSON back: when the message-type key is present it keeps the
 * pushed text instead of building a localized message from the entry reason. getEntryIcon and
 * getReasonIcon map the reason string to a drawable. The only shared state is the
 * title-to-category map filled once when the class loads, and openUrl fires a view intent for a
 * link.
 */
package com.zaldevo.ch.mobile.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.enums.EntryReason;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.enums.LogCategory;
import com.mellano.ch.mobile.api.model.HistoryEntry;
import com.mellano.ch.notification.PushMessage;
import com.mellano.ch.notification.enums.MessageDataType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless static helpers apart from the category map below; nothing here needs an instance, and
 * callers pass in the Context wherever resources or activities are involved.
 */
public final class HistoryEntryUtil {

	/**
	 * Keys are localized push-message titles in lowercase with no surrounding spaces, because
	 * convertPushMessages lowercases and trims the incoming title before looking it up. A title
	 * missing from the map makes the entry fall back to LogCategory.INFO, so a new title variant
	 * must be added here in lowercase to be categorized.
	 */
	private static HashMap<String, LogCategory> categoryByTitle;
	static {
		// Runs once when the class is loaded; the shown code only writes to the map here and only
		// reads it afterwards in convertPushMessages.
		categoryByTitle = new HashMap<String, LogCategory>();
		// Each group lists the same title in English, Spanish and Portuguese, all pointing to one
		// category, so the category does not depend on the language the push message was sent in.
		categoryByTitle.put("security alarm", LogCategory.ALARM);
		categoryByTitle.put("alarma de seguridad", LogCategory.ALARM);
		categoryByTitle.put("alarme de segurança", LogCategory.ALARM);

		categoryByTitle.put("safety alert", LogCategory.ALERT);
		categoryByTitle.put("alerta de seguridad", LogCategory.ALERT);
		categoryByTitle.put("alerta de segurança", LogCategory.ALERT);

		categoryByTitle.put("technical event", LogCategory.TECH);
		categoryByTitle.put("evento técnico", LogCategory.TECH);
		categoryByTitle.put("evento técnico", LogCategory.TECH);

		categoryByTitle.put("arming/disarming", LogCategory.ARM);
		categoryByTitle.put("armado/desarmado", LogCategory.ARM);
		categoryByTitle.put("armar/desarmar", LogCategory.ARM);

		// The "monitor entrance" titles and the latchkey titles below share MONITORED_ENTRANCE, so
		// both kinds of message land in the same log category.
		categoryByTitle.put("monitor entrance", LogCategory.MONITORED_ENTRANCE);
		categoryByTitle.put("entrada del monitor",
				LogCategory.MONITORED_ENTRANCE);
		categoryByTitle.put("entrada de monitor",
				LogCategory.MONITORED_ENTRANCE);

		// Latchkey titles also map to MONITORED_ENTRANCE rather than a category of their own.
		categoryByTitle.put("latchkey user", LogCategory.MONITORED_ENTRANCE);
		categoryByTitle.put("usuario confirmación de retorno",
				LogCategory.MONITORED_ENTRANCE);
		categoryByTitle.put("latchkey usuário", LogCategory.MONITORED_ENTRANCE);
	}

	/**
	 * A null entry sends two nulls on to getReasonIcon, which returns the generic box drawable for
	 * a null reason.
	 */
	public static int getEntryIcon(HistoryEntry entry) {
		String entryReason = entry != null ? entry.getEntryReason() : null;
		return getReasonIcon(entryReason,
				entry != null ? entry.getDeviceType() : null);
	}

	/**
	 * Compares the reason string with each EntryReason description in turn, exactly and
	 * case-sensitively, and returns the drawable of the first branch that matches. Many unrelated
	 * reasons share one icon, for example every alarm or restore shows the buzz icon and most
	 * trouble or maintenance reasons show the tools icon. Detection, tamper, leak and
	 * device-status reasons ask UiUtils.getProductTypeIcon for a device-specific icon, and
	 * deviceType may be null there. A reason that matches nothing, including any new EntryReason
	 * not added to this chain, falls through to the box icon at the end.
	 */
	public static int getReasonIcon(String entryReason, String deviceType) {
		// A null reason skips the whole chain and goes straight to the default icon.
		if (entryReason != null) {
			// Branch order only matters if two EntryReason values share a description, since the
			// earlier branch would then always win.
			if (EntryReason.INTERIOR_ALARM.getDescription().equals(entryReason))
				return R.drawable.icdev_buzz;
			else if (EntryReason.PERIMETER_ALARM.getDescription().equals(
					entryReason))
				return R.drawable.icdev_buzz;
			else if (EntryReason.DELAY_ALARM.getDescription()
					.equals(entryReason))
				return R.drawable.icdev_buzz;
			else if (EntryReason._24H_SILENT_ALARM.getDescription().equals(
					entryReason))
				return R.drawable.icdev_buzz;
			else if (EntryReason._24H_AUDIBLE_ALARM.getDescription().equals(
					entryReason))
				return R.drawable.icdev_buzz;
			else if (EntryReason.TAMPER.getDescription().equals(entryReason))
				return R.drawable.iclog_bomb;
			else if (EntryReason.CONTROL_PANEL_TAMPER.getDescription().equals(
					entryReason))
				return R.drawable.iclog_bomb;
			else if (EntryReason.TAMPER_ALARM.getDescription().equals(
					entryReason))
				return R.drawable.iclog_bomb;
			else if (EntryReason.COMMUNICATION_LOSS.getDescription().equals(
					entryReason))
				return R.drawable.iclog_network;
			else if (EntryReason.PANIC.getDescription().equals(entryReason))
				return R.drawable.iclog_sos;
			else if (EntryReason.PANIC_FROM_CONTROL_PANEL.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_sos;
			else if (EntryReason.DURESS.getDescription().equals(entryReason))
				return R.drawable.iclog_sos;
			else if (EntryReason.CONFIRM_ALARM.getDescription().equals(
					entryReason))
				return R.drawable.icdev_buzz;
			else if (EntryReason.RECENT_CLOSE.getDescription().equals(
					entryReason))
				return R.drawable.icdev_buzz;
			else if (EntryReason.FIRE.getDescription().equals(entryReason))
				return R.drawable.iclog_fire;
			else if (EntryReason.WRONG_PASSWORD.getDescription().equals(
					entryReason))
				return R.drawable.iclog_exclamation;
			else if (EntryReason.REPEATER_TAMPER.getDescription().equals(
					entryReason))
				return R.drawable.iclog_bomb;
			else if (EntryReason.OUTDOOR_ZONE_ALARM.getDescription().equals(
					entryReason))
				return R.drawable.icdev_buzz;
			else if (EntryReason.GUARD_KEY_BOX_ALARM.getDescription().equals(
					entryReason))
				return R.drawable.icdev_buzz;
			else if (EntryReason.BASIC_KEYPAD_TAMPER.getDescription().equals(
					entryReason))
				return R.drawable.iclog_bomb;
			else if (EntryReason.HEAT.getDescription().equals(entryReason))
				return R.drawable.icdev_buzz;
			else if (EntryReason.INTERIOR_RESTORE.getDescription().equals(
					entryReason))
				return R.drawable.icdev_buzz;
			else if (EntryReason.PERIMETER_RESTORE.getDescription().equals(
					entryReason))
				return R.drawable.icdev_buzz;
			else if (EntryReason.DELAY_RESTORE.getDescription().equals(
					entryReason))
				return R.drawable.icdev_buzz;
			else if (EntryReason._24H_SILENT_RESTORE.getDescription().equals(
					entryReason))
				return R.drawable.icdev_buzz;
			else if (EntryReason._24H_AUDIBLE_RESTORE.getDescription().equals(
					entryReason))
				return R.drawable.icdev_buzz;
			else if (EntryReason.TAMPER_RESTORE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_bomb;
			else if (EntryReason.CONTROL_PANEL_TAMPER_RESTORE.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_bomb;
			else if (EntryReason.CANCEL_ALARM.getDescription().equals(
					entryReason))
				return R.drawable.icdev_buzz;
			else if (EntryReason.GENERAL_RESTORE.getDescription().equals(
					entryReason))
				return R.drawable.icdev_buzz;
			else if (EntryReason.PANIC_RESTORE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_sos;
			else if (EntryReason.REPEATER_TAMPER_RESTORE.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_bomb;
			else if (EntryReason.OUTDOOR_ZONE_RESTORE.getDescription().equals(
					entryReason))
				return R.drawable.icdev_buzz;
			else if (EntryReason.GUARD_KEY_BOX_ALARM_RESTORE.getDescription()
					.equals(entryReason))
				return R.drawable.icdev_buzz;
			else if (EntryReason.BASIC_KEYPAD_TAMPER_RESTORE.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_bomb;
			else if (EntryReason.HEAT_RESTORE.getDescription().equals(
					entryReason))
				return R.drawable.icdev_buzz;
			else if (EntryReason.NO_ACTIVE.getDescription().equals(entryReason))
				return R.drawable.iclog_exclamation;
			else if (EntryReason.EMERGENCY.getDescription().equals(entryReason))
				return R.drawable.iclog_exclamation;
			else if (EntryReason.DISARM_LATCHKEY.getDescription().equals(
					entryReason))
				return R.drawable.iclog_exclamation;
			else if (EntryReason.GAS_ALERT.getDescription().equals(entryReason))
				return R.drawable.iclog_exclamation;
			else if (EntryReason.FLOOD_ALERT.getDescription().equals(
					entryReason))
				return R.drawable.iclog_exclamation;
			else if (EntryReason.FREEZER_ALERT.getDescription().equals(
					entryReason))
				return R.drawable.iclog_exclamation;
			else if (EntryReason.FREEZ_ALERT_TROUBLE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_exclamation;
			else if (EntryReason.COLD_ALERT.getDescription().equals(entryReason))
				return R.drawable.iclog_exclamation;
			else if (EntryReason.HOT_ALERT.getDescription().equals(entryReason))
				return R.drawable.iclog_exclamation;
			else if (EntryReason.CO_ALERT.getDescription().equals(entryReason))
				return R.drawable.iclog_exclamation;
			else if (EntryReason.CONFIRM_PANIC.getDescription().equals(
					entryReason))
				return R.drawable.iclog_sos;
			else if (EntryReason.GAS_ALERT_RESTORE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_exclamation;
			else if (EntryReason.FLOOD_ALERT_RESTORE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_exclamation;
			else if (EntryReason.FREEZER_ALERT_RESTORE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_exclamation;
			else if (EntryReason.FREEZ_ALERT_RESTORE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_exclamation;
			else if (EntryReason.COLD_ALERT_RESTORE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_exclamation;
			else if (EntryReason.HOT_ALERT_RESTORE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_exclamation;
			else if (EntryReason.CO_ALERT_RESTORE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_exclamation;
			else if (EntryReason.GENERAL_TROUBLE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.COMMUNICATION_RESTORE.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_network;
			else if (EntryReason.TROUBLE_RESTORE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.FIRE_RESTORE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_fire;
			else if (EntryReason.SUPERVISION_INACTIVE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.SUPERVISION_RESTORE_ACTIVE.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.LOW_BATTERY.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.LOW_BATTERY_RESTORE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.AC_FAIL.getDescription().equals(entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.AC_RESTORE.getDescription().equals(entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.CONTROL_PANEL_LOW_BATTERY.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.CONTROL_PANEL_LOW_BATTERY_RESTORE
					.getDescription().equals(entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.RF_JAMMING.getDescription().equals(entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.RF_JAMMING_RESTORE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.COMMUNICATIONS_FAILURE.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_network;
			else if (EntryReason.COMMUNICATIONS_RESTORE.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_network;
			else if (EntryReason.TELEPHONE_LINE_FAILURE.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.TELEPHONE_LINE_RESTORE.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.AUTO_TEST.getDescription().equals(entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.FUSE_FAILURE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.FUSE_RESTORE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.KEYFOB_LOW_BATTERY.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.KEYFOB_BATTERY_RESTORE.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.ENGINEER_RESET.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.BATTERY_DISCONNECT.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.REMOTE_COMMANDER_LOW_BATTERY_RESTORE
					.getDescription().equals(entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.INACTIVE.getDescription().equals(entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.INCATIVE_RESTORE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.LOW_BATTERY_ACKNOWLEDGE.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.CLEAN_ME.getDescription().equals(entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.FIRE_TROUBLE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.BATTERY_RESTORE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.GAS_TROUBLE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.GAS_TROUBLE_RESTORE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.X_10_TROUBLE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.X_10_TROUBLE_RESTORE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.ENTER_TO_TEST_MODE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.EXIT_FROM_TEST_MODE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.FAIL_TO_SETBY_USER.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.DOOR_OPEN.getDescription().equals(entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.COMMUNICATION_ESTABLISHED_BY_CONTROL_PANEL
					.getDescription().equals(entryReason))
				return R.drawable.iclog_network;
			else if (EntryReason.SYSTEM_RESET.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.SYSTEM_INACTIVE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.INSTALLER_PROGRAMMING.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.PROBE_TROUBLE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.PROBE_TROUBLE_RESTORE.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.PIR_MASK.getDescription().equals(entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.PIR_MASK_RESTORE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.REPEATER_LOW_BATTERY.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.REPEATER_BATTERY_RESTORE.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.REPEATER_INACTIVE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.REPEATER_ACTIVE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.SIRENS_TEST_END.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.DEVICES_TEST_END.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.ONE_WAY_COMMUNICATION_TROUBLE.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.ONE_WAY_COMMUNICATION_RESTORE
					.getDescription().equals(entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.BASIC_KEYPAD_INVACTIVE.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.BASIC_KEYPAD_INVACTIVE_RESTORE
					.getDescription().equals(entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.CO_TROUBLE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.CO_TROUBLE_RESTORE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.SELF_TEST_TROUBLE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.SELF_TEST_TROUBLE_RESTORE.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.SOAK_TEST_FAIL.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.FIRE_SOAK_FAIL.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.GAS_SOAK_TEST_FAIL.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.ADD_USER.getDescription().equals(entryReason))
				return R.drawable.iclog_subscription;
			else if (EntryReason.REMOVE_USER.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_subscription;
			else if (EntryReason.ARM_HOME.getDescription().equals(entryReason))
				return R.drawable.iclog_custom;
			else if (EntryReason.ARM_AWAY.getDescription().equals(entryReason))
				return R.drawable.iclog_arm;
			else if (EntryReason.QUICK_ARM_HOME.getDescription().equals(
					entryReason))
				return R.drawable.iclog_custom;
			else if (EntryReason.QUICK_ARM_AWAY.getDescription().equals(
					entryReason))
				return R.drawable.iclog_arm;
			else if (EntryReason.DISARM.getDescription().equals(entryReason))
				return R.drawable.iclog_disarm;
			else if (EntryReason.FAIL_TO_ARM_AUTO.getDescription().equals(
					entryReason))
				return R.drawable.iclog_exclamation;
			else if (EntryReason.FORCE_ARM_AWAY.getDescription().equals(
					entryReason))
				return R.drawable.iclog_arm;
			else if (EntryReason.AUTO_ARM_AWAY.getDescription().equals(
					entryReason))
				return R.drawable.iclog_arm;
			else if (EntryReason.INSTANT_AWAY.getDescription().equals(
					entryReason))
				return R.drawable.iclog_arm;
			else if (EntryReason.BYPASS.getDescription().equals(entryReason))
				return R.drawable.iclog_bypass;
			else if (EntryReason.SENSOR_DETECTION.getDescription().equals(
					entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.DOOR_SENSOR_DETECTION.getDescription().equals(
					entryReason))
				return R.drawable.icdev_door_sensor;
			else if (EntryReason.FIRE_SENSOR_DETECTION.getDescription().equals(
					entryReason))
				return R.drawable.icdev_fire_sensor;
			else if (EntryReason.KEPAD_SENSOR_DETECTION.getDescription()
					.equals(entryReason))
				return R.drawable.icdev_keypad;
			else if (EntryReason.MOTION_SENSOR_DETECTION.getDescription()
					.equals(entryReason))
				return R.drawable.icdev_motion_sensor;
			else if (EntryReason.PANIC_BUTTON_DETECTION.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_sos;
			else if (EntryReason.WATER_SENSOR_DETECTION.getDescription()
					.equals(entryReason))
				return R.drawable.icdev_water_leak_sensor;
			else if (EntryReason.CAMERA_SENSOR_DETECTION.getDescription()
					.equals(entryReason))
				return R.drawable.icdev_motion_sensor;
			else if (EntryReason.PROTECTION_ARMED.getDescription().equals(
					entryReason))
				return R.drawable.iclog_arm;
			else if (EntryReason.PROTECTION_DISARMED.getDescription().equals(
					entryReason))
				return R.drawable.iclog_disarm;
			else if (EntryReason.PROTECTION_SABOTAGED.getDescription().equals(
					entryReason))
				return R.drawable.iclog_sabotaged;
			else if (EntryReason.PERSONALIZED_PROTECTION_ARMED.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_custom;
			else if (EntryReason.DEVICE_NOT_FOUND.getDescription().equals(
					entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.DEVICE_IN_ORDER.getDescription().equals(
					entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.DEVICE_BATTERY_RUNNING_LOW.getDescription()
					.equals(entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.DEVICE_BATTERY_NORMAL.getDescription()
					.equals(entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.VIDEO_SESSION_STARTED_FROM_WEB_PORTAL
					.getDescription().equals(entryReason))
				return R.drawable.icdev_cam;
			else if (EntryReason.VIDEO_SESSION_STARTED_FROM_SCENARIO
					.getDescription().equals(entryReason))
				return R.drawable.icdev_cam;
			else if (EntryReason.VIDEO_SESSION_STARTED_FROM_MOBILE
					.getDescription().equals(entryReason))
				return R.drawable.icdev_cam;
			else if (EntryReason.VIDEO_SESSION_FAILED.getDescription().equals(
					entryReason))
				return R.drawable.icdev_cam;
			else if (EntryReason.VIDEO_SESSION_SNAPSHOT_FAILED.getDescription()
					.equals(entryReason))
				return R.drawable.icdev_cam;
			else if (EntryReason.ALERT_MESSAGE_SENT_BY_SCENARIO
					.getDescription().equals(entryReason))
				return R.drawable.iclog_scenario;
			else if (EntryReason.SCENARIO_EXECUTED.getDescription().equals(
					entryReason))
				return R.drawable.iclog_scenario;
			else if (EntryReason.SCENARIO_STARTED.getDescription().equals(
					entryReason))
				return R.drawable.iclog_scenario;
			else if (EntryReason.SCENARIO_CANCELED.getDescription().equals(
					entryReason))
				return R.drawable.iclog_scenario;
			else if (EntryReason.SCENARIO_CANCEL_DONE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_scenario;
			else if (EntryReason.GPRS_INTERNET_MODE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_network;
			else if (EntryReason.WIFI_INTERNET_MODE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_network;
			else if (EntryReason.ETHERNET_INTERNET_MODE.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_network;
			else if (EntryReason.INTERNET_CONNECTION_LOST.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_network;
			else if (EntryReason.INTERNET_CONNECTION_RESUMED_ETHERNET
					.getDescription().equals(entryReason))
				return R.drawable.iclog_network;
			else if (EntryReason.INTERNET_CONNECTION_RESUMED_WIFI
					.getDescription().equals(entryReason))
				return R.drawable.iclog_network;
			else if (EntryReason.INTERNET_CONNECTION_RESUMED_GPRS
					.getDescription().equals(entryReason))
				return R.drawable.iclog_network;
			else if (EntryReason.OPERATION_ON_BACKUP_BATTERY.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_box;
			else if (EntryReason.OPERATION_ON_MAIN_POWER_SUPPLY
					.getDescription().equals(entryReason))
				return R.drawable.iclog_box;
			else if (EntryReason.GATEWAY_TURNED_OFF.getDescription().equals(
					entryReason))
				return R.drawable.iclog_box;
			else if (EntryReason.SUBSCRIPTION_SUSPENDED.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_subscription;
			else if (EntryReason.SUBSCRIPTION_ACTIVATED.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_subscription;
			else if (EntryReason.SUBSCRIPTION_UNSUSPENDED.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_subscription;
			else if (EntryReason.SUBSCRIPTION_REPLACED.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_subscription;
			else if (EntryReason.RESET_INSTANT_ENERGY_POWER.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_reset_instant_energy_power;
			else if (EntryReason.START_MAINTENANCE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.END_MAINTENANCE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.DELAYED_EVENT.getDescription().equals(
					entryReason))
				return R.drawable.iclog_box;
			else if (EntryReason.CANCEL_DELAYED_EVENT.getDescription().equals(
					entryReason))
				return R.drawable.iclog_box;
			else if (EntryReason.PANEL_SWU_FAIL_EVENT.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.PANEL_SWU_SUCCESS_EVENT.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.INSTALLER_LOGGED_IN.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.INSTALLER_LOGGED_OUT.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.START_CONFIG_WIFI.getDescription().equals(
					entryReason))
				return R.drawable.iclog_network;
			else if (EntryReason.END_CONFIG_WIFI.getDescription().equals(
					entryReason))
				return R.drawable.iclog_network;
			else if (EntryReason.CONFIG_GATEWAY_WIFI.getDescription().equals(
					entryReason))
				return R.drawable.iclog_network;
			else if (EntryReason.CONFIG_CAMERA_WIFI.getDescription().equals(
					entryReason))
				return R.drawable.iclog_network;
			else if (EntryReason.SMS_QUOTA_NOTIFICATION.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_subscription;
			else if (EntryReason.SUBSCRIBER_DELETED.getDescription().equals(
					entryReason))
				return R.drawable.iclog_subscription;
			else if (EntryReason.DEV_AC_FAIL.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.DEV_AC_RESTORE.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.LATCHKEY_DISARM_PIRCAM_IMAGE.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_latchkey_disarm_pircam;
			else if (EntryReason.MPRM_RAISED_ALERT.getDescription().equals(
					entryReason))
				return R.drawable.iclog_box;
			else if (EntryReason.MPRM_PULLED_ALERT.getDescription().equals(
					entryReason))
				return R.drawable.iclog_box;
			else if (EntryReason.FIRMWARE_UPDATE_START.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_subscription;
			else if (EntryReason.FIRMWARE_UPDATE_END.getDescription().equals(
					entryReason))
				return R.drawable.iclog_subscription;
			else if (EntryReason.FIRMWARE_UPDATE_NEEDED.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_subscription;
			else if (EntryReason.INTRUSION.getDescription().equals(entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.INTRUSION_UNKNOWN_LOCATION.getDescription()
					.equals(entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.TAMPERING_PRODUCT_COVERING_REMOVED
					.getDescription().equals(entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.TAMPERING_INVALID_CODE.getDescription()
					.equals(entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.GLASS_BREAKAGE.getDescription().equals(
					entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.GLASS_BREAKAGE_UNKNOWN_LOCATION
					.getDescription().equals(entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.MOTION_DETECTION.getDescription().equals(
					entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.MOTION_DETECTION_UNKNOWN_LOCATION
					.getDescription().equals(entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.SMOKE_DETECTED.getDescription().equals(
					entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.SMOKE_DETECTED_UNKNOWN_LOCATION
					.getDescription().equals(entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.SMOKE_ALARM_TEST.getDescription().equals(
					entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.CARBON_MONOXIDE_DETECTED.getDescription()
					.equals(entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.CARBON_MONOXIDE_DETECTED_UNKNOWN_LOCATION
					.getDescription().equals(entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.CARBON_DIOXIDE_DETECTED.getDescription()
					.equals(entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.CARBON_DIOXIDE_DETECTED_UNKNOWN_LOCATION
					.getDescription().equals(entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.WATER_LEAK_DETECTED.getDescription().equals(
					entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.WATER_LEAK_DETECTED_UNKNOWN_LOCATION
					.getDescription().equals(entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.WATER_LEVEL_DROPPED.getDescription().equals(
					entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.WATER_LEVEL_DROPPED_UNKNOWN_LOCATION
					.getDescription().equals(entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.REPLACE_WATER_FILTER.getDescription().equals(
					entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.WINDOW_DOOR_IS_OPEN.getDescription().equals(
					entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.WINDOW_DOOR_IS_CLOSED.getDescription()
					.equals(entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.ARM_HOME_REQUEST_FROM_MOBILE.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_custom;
			else if (EntryReason.ARM_HOME_REQUEST_FROM_WEB.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_custom;
			else if (EntryReason.ARM_REQUEST_FROM_MOBILE.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_arm;
			else if (EntryReason.ARM_REQUEST_FROM_WEB.getDescription().equals(
					entryReason))
				return R.drawable.iclog_arm;
			else if (EntryReason.DEVICE_ADDED.getDescription().equals(
					entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.DEVICE_OPERATED_FROM_MOBILE.getDescription()
					.equals(entryReason))
				return R.drawable.icdev_cam;
			else if (EntryReason.DEVICE_OPERATED_FROM_WEB.getDescription()
					.equals(entryReason))
				return R.drawable.icdev_cam;
			else if (EntryReason.DEVICE_REMOVED.getDescription().equals(
					entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.DISARM_REQUEST_FROM_MOBILE.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_disarm;
			else if (EntryReason.DISARM_REQUEST_FROM_WEB.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_disarm;
			else if (EntryReason.FREEZER_TROUBLE_FAIL.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.FREEZER_TROUBLE_RES.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.LE_EXP33_SPV_FAIL.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.LE_EXP33_SPV_RES.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.LE_GSM_ANT_TMPR.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.LE_GSM_ANT_TMPR_RES.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.LE_HW_IOV_SPV_FAIL.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.LE_HW_IOV_SPV_RSTR.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.LE_PSU_FAIL.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.LE_PSU_RES.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.LE_Z_LINE_FAIL.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.LE_Z_LINE_RES.getDescription().equals(
					entryReason))
				return R.drawable.iclog_tools;
			else if (EntryReason.NO_EVENT_HAS_OCCURRED___PREVIOUS_EVENTS_CLEARED
					.getDescription().equals(entryReason))
				return UiUtils.getProductTypeIcon(deviceType);
			else if (EntryReason.SCENARIO_ACTION_STATUS.getDescription()
					.equals(entryReason))
				return R.drawable.iclog_scenario;
			else if (EntryReason.VIDEO_RECORDING_FAILED.getDescription()
					.equals(entryReason))
				return R.drawable.icdev_cam;
			else if (EntryReason.VIDEO_RECORDING_STARTED_FROM_MOBILE
					.getDescription().equals(entryReason))
				return R.drawable.icdev_cam;
			else if (EntryReason.VIDEO_RECORDING_STARTED_FROM_WEB
					.getDescription().equals(entryReason))
				return R.drawable.icdev_cam;
			else if (EntryReason.WPS_STARTED.getDescription().equals(
					entryReason))
				return R.drawable.iclog_network;
		}

		// Reached for a null reason or for any reason string not listed above, so every input
		// yields a valid drawable id.
		return R.drawable.iclog_box;
	}

	/**
	 * Returns the text to show for an entry, never null. It defaults to the entry's own message
	 * and replaces it with a localized string for a few device and scenario reasons. Example: for
	 * reason DEVICE_NOT_FOUND with device name "Hall", the result is device_not_found_message
	 * formatted with "Hall", then capitalized.
	 */
	public static String getEntryMessage(Context context, HistoryEntry entry) {
		// Both stay null for a null entry, which makes the method return an empty string.
		String devMsg = null;
		String entryReason = null;
		if (entry != null) {
			devMsg = entry.getMessage();
			entryReason = entry.getEntryReason();
		}

		// Entries built from push messages keep their message type as JSON in the partition name
		boolean isProactiveMsg;
		// A null partition name means the entry did not come through convertPushMessages, so it is
		// treated as not proactive.
		if (entry != null && entry.getPartitionName() != null) {
			try {
				// With org.json, get throws JSONException when the key is absent, and the
				// constructor throws when the partition name is not JSON at all, for example a
				// plain name like "Main". Both cases land in the catch and give false, so true
				// effectively means the key is present.
				isProactiveMsg = new JSONObject(entry.getPartitionName())
						.get(MessageDataType.MESSAGE_TYPE.getValueString()) != null;
			} catch (JSONException e) {
				isProactiveMsg = false;
			}
		} else {
			isProactiveMsg = false;
		}

		// Localized text is built only when a Context is available, a reason is known and the
		// entry is not a push-derived one. Otherwise the message stored in the entry is kept
		// unchanged, so pushed text is never overwritten.
		if (context != null && entryReason != null && !isProactiveMsg) {
			// The device-status reasons all format their string resource with the entry's device
			// name; reasons not listed in this chain keep the stored message.
			if (EntryReason.DEVICE_BATTERY_RUNNING_LOW.getDescription()
					.equals(entryReason))
				devMsg = context.getString(
						R.string.battery_running_low_message,
						entry.getDeviceName());
			else if (EntryReason.DEVICE_IN_ORDER.getDescription().equals(
					entryReason))
				devMsg = context.getString(R.string.device_in_order_message,
						entry.getDeviceName());
			else if (EntryReason.DEVICE_NOT_FOUND.getDescription().equals(
					entryReason))
				devMsg = context.getString(R.string.device_not_found_message,
						entry.getDeviceName());
			else if (EntryReason.SENSOR_DETECTION.getDescription().equals(
					entryReason))
				devMsg = context.getString(R.string.alert_from_message,
						entry.getDeviceName());
			else if (EntryReason.ALERT_MESSAGE_SENT_BY_SCENARIO
					.getDescription().equals(entryReason)) {
				// The scenario name is preferred and the device name is the fallback. If both are
				// null, devMsg keeps the entry's own message rather than becoming null.
				if (entry.getScenarioName() != null)
					devMsg = context
							.getString(R.string.alert_from_scenario_message,
									entry.getScenarioName());
				else if (entry.getDeviceName() != null)
					devMsg = context
							.getString(R.string.alert_from_scenario_message,
									entry.getDeviceName());
			} else if (EntryReason.SCENARIO_EXECUTED.getDescription().equals(
					entryReason)) {
				// Same scenario-name-then-device-name fallback as above, with the
				// executed-scenario string.
				if (entry.getScenarioName() != null)
					devMsg = context.getString(
							R.string.scenario_executed_message,
							entry.getScenarioName());
				else if (entry.getDeviceName() != null)
					devMsg = context.getString(
							R.string.scenario_executed_message,
							entry.getDeviceName());
			} else if (EntryReason.SCENARIO_STARTED.getDescription().equals(
					entryReason)) {
				// Same fallback rule, with the started-scenario string.
				if (entry.getScenarioName() != null)
					devMsg = context.getString(
							R.string.scenario_started_message,
							entry.getScenarioName());
				else if (entry.getDeviceName() != null)
					devMsg = context.getString(
							R.string.scenario_started_message,
							entry.getDeviceName());
			} else if (EntryReason.SCENARIO_CANCELED.getDescription().equals(
					entryReason)) {
				// Same fallback rule, with the canceled-scenario string.
				if (entry.getScenarioName() != null)
					devMsg = context.getString(
							R.string.scenario_canceled_message,
							entry.getScenarioName());
				else if (entry.getDeviceName() != null)
					devMsg = context.getString(
							R.string.scenario_canceled_message,
							entry.getDeviceName());
			}
		}

		// Capitalizes whatever text was chosen; a null message, including the null-entry case,
		// becomes the empty string so callers can display the result directly.
		return devMsg != null ? UiUtils.capitalize(devMsg) : "";
	}

	/**
	 * Raw List types are used, so callers must pass PushMessage elements in pushMessages and
	 * CustomerDevice elements in devices; any other element type fails with ClassCastException at
	 * the cast or iterator step. The result holds one new HistoryEntry per push message, in input
	 * order. dateFormat supplies both the time zone and the text pattern for entry dates.
	 */
	@SuppressWarnings("rawtypes")
	public static List convertPushMessages(List pushMessages, List devices,
			SimpleDateFormat dateFormat) {
		List<HistoryEntry> result = new ArrayList<HistoryEntry>();

		// The unchecked iterator relies on the caller's list really holding PushMessage objects.
		for (@SuppressWarnings("unchecked")
		Iterator<PushMessage> iterator = pushMessages.iterator(); iterator
				.hasNext();) {
			PushMessage pushMsg = iterator.next();

			// A fresh entry per message; fields whose keys are absent from the push data are
			// simply never set, so they keep whatever default HistoryEntry gives them.
			HistoryEntry hEntry = new HistoryEntry();

			// This is the push message's own table, not a copy made here, so the timestamp
			// write-back below changes the caller's PushMessage.
			Hashtable<String, String> data = pushMsg.getData();

			String msgType = pushMsg.getMessageType();

			// Collects the values that later become the partition name: always the message type,
			// plus the URL when one is present. getEntryMessage tests for the message-type key to
			// recognise push-derived entries. With org.json, putting a null value removes the key,
			// so a null message type leaves that key out.
			JSONObject proactiveData = new JSONObject();
			// put only throws for a null name or a non-finite number, so the empty catch covers a
			// case that a string key and a String value do not reach.
			try {
				proactiveData.put(MessageDataType.MESSAGE_TYPE
						.getValueString(), msgType);
			} catch (JSONException e) {
			}
			// Category is set only when the push carries a title key; unknown or null titles
			// become INFO.
			if (data.containsKey(MessageDataType.MESSAGE_TITLE
					.getValueString())) {
				String title = data.get(MessageDataType.MESSAGE_TITLE
						.getValueString());
				LogCategory entryCategory = LogCategory.INFO;
				// Lowercasing and trimming let "  Security Alarm " match the key "security alarm"
				// and yield ALARM. toLowerCase here uses the device's default locale.
				if (title != null
						&& categoryByTitle.containsKey(title.toLowerCase()
								.trim()))
					entryCategory = categoryByTitle
							.get(title.toLowerCase().trim());
				hEntry.setCategory(entryCategory);
			}
			// The raw content becomes the entry message, which getEntryMessage keeps as-is for
			// these push-derived entries.
			if (data.containsKey(MessageDataType.MESSAGE_CONTENT
					.getValueString())) {
				hEntry.setMessage(data.get(MessageDataType.MESSAGE_CONTENT
						.getValueString()));
			}

			// The reason string is stored verbatim; getReasonIcon later compares it exactly with
			// EntryReason descriptions.
			if (data.containsKey(MessageDataType.ENTRY_REASON.getValueString())) {
				hEntry.setEntryReason(data.get(MessageDataType.ENTRY_REASON
						.getValueString()));
			}
			
			// Stored so that getReasonIcon can pick a device-specific icon for detection and
			// status reasons.
			if(data.containsKey(MessageDataType.PRODUCT_TYPE.getValueString()))
				hEntry.setDeviceType(data.get(MessageDataType.PRODUCT_TYPE.getValueString()));
			
			// When the timestamp key is absent or its value does not parse, all three date fields
			// stay unset and no formatted timestamp is written back.
			if (data.containsKey(MessageDataType.MESSAGE_TIMESTAMP_LONG
					.getValueString())) {
				try {
					// Expects epoch milliseconds as decimal text. A null or non-numeric value
					// throws NumberFormatException, which the catch below swallows.
					long timestamp = Long.parseLong(data
							.get(MessageDataType.MESSAGE_TIMESTAMP_LONG
									.getValueString()));

					// The Calendar uses the formatter's time zone. For example, timestamp = 86400000 is
					// one day after the epoch, and its text is rendered in that zone.
					Calendar entryDate = Calendar.getInstance(dateFormat
							.getTimeZone());
					// The instant is absolute; only its rendering depends on the zone chosen
					// above.
					entryDate.setTimeInMillis(timestamp);
					// Formats through the same SimpleDateFormat whose zone was used, so the text
					// and the Calendar agree. SimpleDateFormat instances are not synchronized, so
					// sharing one dateFormat across threads calling this method needs outside
					// coordination.
					String textDate = dateFormat.format(entryDate.getTime());
					// Writes the formatted date back into the push message's data under the
					// text-timestamp key, making it visible to any other code that reads this
					// PushMessage.
					data.put(MessageDataType.MESSAGE_TIMESTAMP.getValueString(),
							textDate);

					// The same instant is stored three ways: raw milliseconds, a Date and the
					// formatted text.
					hEntry.setEntryDateTimestamp(timestamp);
					hEntry.setEntryDate(entryDate.getTime());
					hEntry.setEntryDateString(textDate);
				} catch (NumberFormatException e) {
				}
			}

			// A URL is copied into the partition-name JSON only when it is non-null and non-empty,
			// so an empty URL value leaves no URL key behind.
			if (data.containsKey(MessageDataType.URL.getValueString())) {
				try {
					String url = data.get(MessageDataType.URL.getValueString());
					if ((url != null) && (url.length() > 0)) {
						proactiveData.put(MessageDataType.URL.getValueString(),
								url);
					}

				} catch (JSONException e) {
				}

			}

			// Declared outside the loop and reassigned for every device.
			String message;
			// Scans every device and keeps the last one whose name appears in the content as a
			// whole word, ignoring case. Example: with devices "Door" then "Front Door" and
			// content "Front door opened", both match and "Front Door" wins because it comes
			// later. Content "Backdoor opened" does not match "Door", because no word boundary
			// precedes "door". With no match, no device name is set.
			for (Iterator deviceIterator = devices.iterator(); deviceIterator
					.hasNext();) {
				// Elements of devices must be CustomerDevice or this cast throws.
				CustomerDevice device = (CustomerDevice) deviceIterator.next();
				// The content lookup is repeated for each device. A message without content never
				// gets a device name, even when devices is non-empty.
				if (data.containsKey(MessageDataType.MESSAGE_CONTENT
						.getValueString())) {
					message = data
							.get(MessageDataType.MESSAGE_CONTENT
									.getValueString());

					if ((message != null) && (device.getName() != null)) {
						// Pattern.quote makes characters such as "." or "(" in a device name
						// literal. The surrounding ".*" must cover the whole string and "." does
						// not cross line breaks, so content containing a newline never matches any
						// device.
						String regEx = ".*\\b"
								+ Pattern.quote(device.getName().toLowerCase())
								+ "\\b.*";

						if (message.toLowerCase().matches(regEx))
							hEntry.setDeviceName(device.getName());
					}
				}
			}

			// Always set, even when the JSON holds only the message type; getEntryMessage relies
			// on this field to tell push-derived entries apart.
			hEntry.setPartitionName(proactiveData.toString());

			result.add(hEntry);
		}

		// An empty pushMessages list gives an empty result list. A null list, or a message with
		// null data, throws NullPointerException before anything is returned.
		return result;
	}

	public static void openUrl(Context context, String url) {
		// The action string is the value of Intent.ACTION_VIEW.
		Intent requestIntent = new Intent("android.intent.action.VIEW");
		if ((url.startsWith("http://")) || (url.startsWith("https://"))) {
			requestIntent.setData(Uri.parse(url));
		} else {
			// URLs without a recognised scheme get an http prefix so that Uri.parse yields a web
			// address a browser can handle.
			requestIntent.setData(Uri.parse("http://" + url));
		}
		// Control passes to whichever activity handles the view intent; the call returns at once
		// and reports no result back here.
		context.startActivity(requestIntent);
	}

}
