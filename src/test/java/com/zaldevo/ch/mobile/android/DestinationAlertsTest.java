package com.zaldevo.ch.mobile.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.DestinationAlertsFragment;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.EventNotificationTarget;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.NotificationCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The alert targets of the "Reach me" settings screen, added, edited and removed, saved
 * to the demo back end after the password confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class DestinationAlertsTest {

	@Test
	public void targetsAddedEditedAndRemovedAreSaved() throws Exception {
		SettingsActivity settings = openReachMe();
		View screen = screen(settings).getView();
		ViewGroup alarms = screen.findViewById(R.id.security_alarm_layout);
		ViewGroup technical = screen.findViewById(R.id.technical_event_layout);
		assertEquals("+447700 900 123", field(alarms.getChildAt(1)).getText().toString());
		assertEquals("Alex Martin", ((TextView) alarms.getChildAt(2).findViewById(R.id.textView)).getText().toString());

		// a finger on the push row opens its chooser of the users
		App.finger(alarms.getChildAt(2).findViewById(R.id.textView));
		AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(chooser.isShowing());
		assertEquals(settings.getString(R.string.alerts_push_hint), shadowOf(chooser).getTitle().toString());
		assertEquals("Alex Martin", ((TextView) ((ListView) chooser.findViewById(R.id.list)).getChildAt(0)).getText().toString());
		chooser.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

		// add a technical event target, change the e-mail address, remove the alarm's SMS row
		screen.findViewById(R.id.btn_add_technical_event).performClick();
		field(technical.getChildAt(2)).setText("+447700900456");
		field(technical.getChildAt(1)).setText("alerts@home.example");
		alarms.getChildAt(1).findViewById(R.id.delete).performClick();
		assertEquals(2, alarms.getChildCount());

		save(screen);
		confirm(settings.getString(R.string.demo_password));

		assertEquals(settings.getString(R.string.alerts_save_success), ShadowToast.getTextOfLatestToast());
		List<String> stored = backEnd(settings);
		assertTrue(stored.contains("TECHNICAL SMS +447700900456"));
		assertTrue(stored.contains("TECHNICAL EMAIL alerts@home.example"));
		assertFalse(stored.contains("TECHNICAL EMAIL user@home.example"));
		assertFalse(stored.contains("SECURITY_ALARM SMS +447700 900 123"));
		assertTrue(stored.contains("SECURITY_ALARM VOICE +447700 900 123"));
		// the push target still names its user, so the screen shows it again when reopened
		assertTrue(stored.contains("SECURITY_ALARM PUSH 123"));
	}

	@Test
	public void invalidAddressOrWrongPasswordSavesNothing() throws Exception {
		SettingsActivity settings = openReachMe();
		View screen = screen(settings).getView();
		View save = screen.findViewById(R.id.btnSaveAlerts);
		List<String> before = backEnd(settings);

		// an address that is no e-mail address is marked and the form can't be saved
		EditText email = field(((ViewGroup) screen.findViewById(R.id.technical_event_layout)).getChildAt(1));
		email.setText("user@home");
		assertEquals(Color.RED, email.getCurrentTextColor());
		assertFalse(save.isEnabled());
		email.setText("user@home.example");
		assertTrue(save.isEnabled());

		// the only row of a section is emptied, not removed
		ViewGroup safety = screen.findViewById(R.id.safety_alert_layout);
		safety.getChildAt(0).findViewById(R.id.delete).performClick();
		assertEquals(1, safety.getChildCount());
		assertEquals("", field(safety.getChildAt(0)).getText().toString());

		// a wrong password is refused and nothing reaches the back end
		save(screen);
		AlertDialog dialog = confirm("wrong");
		assertTrue(dialog.isShowing());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.password_status).getVisibility());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		App.settle(500);
		assertEquals(before, backEnd(settings));
		assertTrue(save.isEnabled());

		// the e-mail row is switched to SMS in its media button's menu: its address no longer fits
		View media = ((ViewGroup) screen.findViewById(R.id.technical_event_layout)).getChildAt(1).findViewById(R.id.media_button);
		media.performClick();
		PopupWindow menu = shadowOf(settings.getApplication()).getLatestPopupWindow();
		((ViewGroup) menu.getContentView().findViewById(R.id.tracks)).getChildAt(0).performClick();
		assertEquals(settings.getString(R.string.accessibility_notification_target_sms), media.getContentDescription());
		assertFalse(save.isEnabled());
	}

	private static SettingsActivity openReachMe() throws Exception {
		SettingsActivity settings = App.openSettings(App.login());
		settings.findViewById(R.id.reach_me).performClick();
		App.settle(2000);
		return settings;
	}

	private static Fragment screen(SettingsActivity settings) {
		Fragment fragment = settings.getSupportFragmentManager().findFragmentById(R.id.screen);
		assertTrue(fragment instanceof DestinationAlertsFragment);
		return fragment;
	}

	private static EditText field(View row) {
		return row.findViewById(R.id.editText);
	}

	private static void save(View screen) throws Exception {
		View save = screen.findViewById(R.id.btnSaveAlerts);
		assertTrue(save.isEnabled());
		save.performClick();
		App.settle(1000);
	}

	/** Types the password into the confirmation dialog that the save brings up and confirms. */
	private static AlertDialog confirm(String password) throws Exception {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		((EditText) dialog.findViewById(R.id.password)).setText(password);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		App.settle(1000);
		return dialog;
	}

	/** The demo back end's targets as "CATEGORY TYPE address" (push targets: their user site id). */
	private static List<String> backEnd(SettingsActivity settings) {
		List<String> result = new ArrayList<String>();
		for (Object each : (List) M2MBoxSingleton.getInstance(settings).getDestAlertList().mResponse) {
			EventNotificationTarget target = (EventNotificationTarget) each;
			EventNotificationTargetType type = target.getMediaType();
			NotificationCategory category = target.getNotificationCategory();
			result.add(category + " " + type + " " + (type == EventNotificationTargetType.PUSH ? target.getUserSiteId() : target.getMedia()));
		}
		return result;
	}
}
