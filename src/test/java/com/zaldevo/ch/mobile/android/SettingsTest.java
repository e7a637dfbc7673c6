/*
 * Robolectric tests that log into the demo app, open SettingsActivity through App.openSettings and
 * walk its entries by clicking views found by id, settling after each tap. Results are read back
 * in three places: on screen, including toasts and alert dialogs through Robolectric shadows; in
 * the demo back end through the M2MBox singleton; and in PreferenceStore or shared preferences.
 * The helpers tap, type, back and text wrap the find-by-id, click and settle steps, and screen
 * returns whichever fragment fills the settings container, so each step can check which page it
 * reached. Some cases change host state, such as the media-info provider or the fingerprint
 * shadow, before the page that reads it opens.
 */
package com.zaldevo.ch.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.consent.SiteHolder;
import com.zaldevo.ch.mobile.android.fragment.ClearSearchHistoryFragment;
import com.zaldevo.ch.mobile.android.fragment.CloudStorageSettingsFragment;
import com.zaldevo.ch.mobile.android.fragment.FingerprintSettingsFragment;
import com.zaldevo.ch.mobile.android.fragment.GatewaySettingsFragment;
import com.zaldevo.ch.mobile.android.fragment.PersonalDetailsFragment;
import com.zaldevo.ch.mobile.android.fragment.ServerInfoFragment;
import com.zaldevo.ch.mobile.android.fragment.SettingsFragment;
import com.zaldevo.ch.mobile.android.fragment.SiteDetailsFragment;
import com.zaldevo.ch.mobile.android.fragment.SwitchSiteFragment;
import com.zaldevo.ch.mobile.android.fragment.UserDetailsFragment;
import com.zaldevo.ch.mobile.android.fragment.UserListFragment;
import com.zaldevo.ch.mobile.android.fragment.VoiceFeedbackFragment;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.storage.SearchHistoryStore;
import com.zaldevo.ch.mobile.android.util.EncryptedFileStore;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.CustomerGatewayDetails;
import com.mellano.ch.api.model.SiteDetails;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.NotificationCategory;
import com.mellano.ch.mobile.api.model.NotificationTarget;
import com.mellano.ch.mobile.api.model.response.UserPersonalDetailsResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Settings, opened from the main screen's menu after a demo login: each entry opened with a tap,
 * changed and saved, and the result read on screen, in the demo back end or in the preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void personalDetailsPasswordAndSecurityQuestionsAreSaved() throws Exception {
		// App.openSettings takes the logged-in main activity and returns the settings activity it
		// opened.
		SettingsActivity settings = App.openSettings(App.login());
		// The last argument of tap is passed to App.settle after the click.
		tap(settings, R.id.my_personal_details, 2000);
		assertTrue(screen(settings) instanceof PersonalDetailsFragment);
		// The user name view shows the demo login.
		assertEquals(settings.getString(R.string.demo_login), text(settings, R.id.personal_details_user_name_text_view));

		// a finger on the right part of a picker's row picks it
		tap(settings, R.id.personal_details_title_spinner, 300);
		// The spinner's dropdown is the application's latest popup window, and its list is found
		// inside it by id.
		ListView titles = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
		int[] row = new int[2];
		titles.getChildAt(1).getLocationInWindow(row);
		// The point is the row's window position plus the list width less 10 on x and half the row
		// height on y; a row at (0, 200), 40 high, in a list 300 wide is touched at (290, 220).
		App.finger(titles.getRootView(), row[0] + titles.getWidth() - 10, row[1] + titles.getChildAt(1).getHeight() / 2f);
		// Row 1 of the title list is "Mrs".
		assertEquals("Mrs", text(settings, R.id.personal_details_title_spinner));

		type(settings, R.id.personal_details_last_name_edit_text, "Sample");
		// Saving must show the success toast and the new last name in both the back end's personal
		// details and the locally stored copy.
		tap(settings, R.id.save_button, 1000);
		assertEquals(settings.getString(R.string.alerts_save_success), ShadowToast.getTextOfLatestToast());
		assertEquals("Sample", personalDetails().getPersonalDetails().getLastName());
		assertEquals("Sample", PreferenceStore.loadUserPersonalDetails(settings).getLastName());

		tap(settings, R.id.change_password_button, 0);
		type(settings, R.id.personal_details_old_password_edit_text, settings.getString(R.string.demo_password));
		type(settings, R.id.personal_details_new_password_edit_text, "Garden2024");
		type(settings, R.id.personal_details_new_password_confirm_edit_text, "Garden2024");
		// Earlier toasts are cleared, so only what this save produces remains.
		ShadowToast.reset();
		tap(settings, R.id.save_button, 1000);
		// the demo back end answers a password change with no result, which the app reports as a failure
		assertEquals(settings.getString(R.string.alerts_save_failed), message(ShadowAlertDialog.getLatestAlertDialog()));
		// The failure dialog is closed so the next button can be reached.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

		tap(settings, R.id.security_questions_button, 500);
		ViewGroup questions = settings.findViewById(R.id.security_questions_layout);
		// At least one question row must exist for the loop to fill.
		assertTrue(questions.getChildCount() > 0);
		for (int i = 0; i < questions.getChildCount(); i++) {
			((EditText) questions.getChildAt(i).findViewById(R.id.personal_details_security_question_edit_text)).setText("answer " + i);
		}
		ShadowToast.reset();
		tap(settings, R.id.save_button, 1000);
		// and so a change of the security questions
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(settings.getString(R.string.alerts_save_failed), message(ShadowAlertDialog.getLatestAlertDialog()));
	}

	@Test
	public void securityAnswerRepeatedTwoRowsLowerIsRefused() throws Exception {
		SettingsActivity settings = App.openSettings(App.login());
		tap(settings, R.id.my_personal_details, 2000);
		tap(settings, R.id.security_questions_button, 500);
		ViewGroup questions = settings.findViewById(R.id.security_questions_layout);
		// More than two rows are needed: with i % 2 the answers run "answer 0", "answer 1",
		// "answer 0", so row 2 repeats row 0.
		assertTrue(questions.getChildCount() > 2);
		for (int i = 0; i < questions.getChildCount(); i++) {
			((EditText) questions.getChildAt(i).findViewById(R.id.personal_details_security_question_edit_text)).setText("answer " + i % 2);
		}
		tap(settings, R.id.save_button, 1000);
		// The duplicate answer is refused with its own error message.
		assertEquals(settings.getString(R.string.change_security_questions_error_duplicate), message(ShadowAlertDialog.getLatestAlertDialog()));
	}

	@Test
	public void usersListOpensTheUserAndSavesItsNotifications() throws Exception {
		SettingsActivity settings = App.openSettings(App.login());
		tap(settings, R.id.manage_site_users, 2000);
		assertTrue(screen(settings) instanceof UserListFragment);
		ListView users = settings.findViewById(R.id.users);
		assertEquals("Alex Martin", ((TextView) users.getChildAt(0).findViewById(R.id.name)).getText().toString());

		// Opening the first user shows its details page, whose user name is the demo login.
		users.getChildAt(0).performClick();
		App.settle(2000);
		assertTrue(screen(settings) instanceof UserDetailsFragment);
		assertEquals(settings.getString(R.string.demo_login), text(settings, R.id.personal_details_user_name_edit_text));

		// Tapping the title reveals the group of notification contacts.
		tap(settings, R.id.user_details_add_to_notification_contacts_title, 1000);
		ViewGroup contacts = settings.findViewById(R.id.user_details_add_to_notification_contacts);
		assertEquals(View.VISIBLE, contacts.getVisibility());
		// Child 1 of the group is the choice that, once saved, must appear as a notification
		// target.
		contacts.getChildAt(1).performClick();
		tap(settings, R.id.save_button, 2000);
		assertEquals(settings.getString(R.string.user_details_user_update_success), message(ShadowAlertDialog.getLatestAlertDialog()));

		// The flag is OR-accumulated, so any single target for security alarms, sent by push to
		// the demo login, makes it true.
		boolean pushed = false;
		for (NotificationTarget target : personalDetails().getNotificationTargets()) {
			pushed |= target.getNotificationCategory() == NotificationCategory.SECURITY_ALARM
					&& target.getTargetType() == EventNotificationTargetType.PUSH
					&& settings.getString(R.string.demo_login).equals(target.getTarget());
		}
		assertTrue(pushed);
	}

	@Test
	public void siteIsRenamedAndTheOtherSiteSwitchedTo() throws Exception {
		SettingsActivity settings = App.openSettings(App.login());
		tap(settings, R.id.edit_site, 2000);
		assertTrue(screen(settings) instanceof SiteDetailsFragment);
		// The abbreviation field is saved, then read back from the back end's site details.
		type(settings, R.id.site_abbr_label_edit_text, "Flat");
		tap(settings, R.id.save_button, 1000);
		assertEquals(settings.getString(R.string.alerts_save_success), ShadowToast.getTextOfLatestToast());
		assertEquals("Flat", ((SiteDetails) box().getSiteDetails().mResponse).getAbbrLabel());

		settings.onBackPressed();
		App.settle(1000);
		assertTrue(screen(settings) instanceof SettingsFragment);
		// The settings page's section title is formatted with the new abbreviation.
		assertEquals(settings.getString(R.string.site_section_title, "Flat"), text(settings, R.id.site_section_title));

		tap(settings, R.id.switch_site, 1000);
		assertTrue(screen(settings) instanceof SwitchSiteFragment);
		ListView sites = settings.findViewById(R.id.listview);
		// Row 0 is the current site, whose label ends with the current-site marker.
		assertTrue(((TextView) sites.getChildAt(0).findViewById(R.id.label)).getText().toString().endsWith(settings.getString(R.string.switch_site_current_site)));
		// Clicking row 1 asks for confirmation; the positive button switches sites.
		sites.performItemClick(sites.getChildAt(1), 1, 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		App.settle(3000);
		// The box reports the chosen site as current, and SiteHolder formats it with the other
		// site's label.
		assertTrue(box().isCurrentSite(456789));
		assertEquals("Country", SiteHolder.getInstance().getFormattedSite());
		// The switch starts the main activity again, checked by the class name of the next started
		// activity.
		assertEquals(CHActivity.getActivityClass().getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void gatewaySettingsEnableWpsAndChangeTheTimeZone() throws Exception {
		SettingsActivity settings = App.openSettings(App.login());
		// Row 0 of the home box list opens that box's gateway settings.
		tap(settings, R.id.home_box_settings, 1000);
		((ListView) settings.findViewById(R.id.listview)).getChildAt(0).performClick();
		App.settle(2000);
		assertTrue(screen(settings) instanceof GatewaySettingsFragment);
		// the demo home box is on cable without a second wifi: no wifi to choose
		assertEquals(settings.getString(R.string.connection_type_cable), text(settings, R.id.connection_type_spinner));
		// On cable the wifi section is hidden.
		assertEquals(View.GONE, settings.findViewById(R.id.wifi_specific_layout).getVisibility());

		assertEquals(settings.getString(R.string.wps_disabled), text(settings, R.id.wps_status_textview));
		// Enabling WPS changes the status text once the back end answers.
		tap(settings, R.id.wps_enable_button, 2000);
		assertEquals(settings.getString(R.string.wps_enabled), text(settings, R.id.wps_status_textview));

		// Picking a zone from the dropdown asks for confirmation; the positive button applies it.
		tap(settings, R.id.homebox_time_zone_spinner, 300);
		ListView zones = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
		zones.performItemClick(zones.getChildAt(1), 1, 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		App.settle(2000);
		assertEquals(settings.getString(R.string.homebox_time_zone_success), ShadowToast.getTextOfLatestToast());
		// The spinner and the back end's gateway details must both show the new zone.
		assertEquals("Europe/London", text(settings, R.id.homebox_time_zone_spinner));
		assertEquals("Europe/London", ((CustomerGatewayDetails) box().getBoxDetails(true).mResponse).getTimeZone());
	}

	@Test
	public void timeZonePickWithdrawnByBackKeepsTheZone() throws Exception {
		SettingsActivity settings = App.openSettings(App.login());
		tap(settings, R.id.home_box_settings, 1000);
		((ListView) settings.findViewById(R.id.listview)).getChildAt(0).performClick();
		App.settle(2000);
		// The zone shown before the pick is kept to compare after the withdrawal.
		String zone = text(settings, R.id.homebox_time_zone_spinner);
		tap(settings, R.id.homebox_time_zone_spinner, 300);
		ListView zones = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
		zones.performItemClick(zones.getChildAt(1), 1, 1);
		// cancel is what the back key does to a cancelable dialog.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		App.settle(500);
		// After the cancel the spinner must still show the old zone.
		assertEquals(zone, text(settings, R.id.homebox_time_zone_spinner));
	}

	@Test
	public void appSettingsAreKeptAndSearchHistoryCleared() throws Exception {
		CHActivity main = App.login();
		SettingsActivity settings = App.openSettings(main);
		// no fingerprint sensor on the default host
		assertEquals(View.GONE, settings.findViewById(R.id.enable_fingerprint_login).getVisibility());

		tap(settings, R.id.cloud_storage_settings, 2000);
		assertTrue(screen(settings) instanceof CloudStorageSettingsFragment);
		// The summary begins with the used share of storage from the demo back end.
		assertTrue(text(settings, R.id.storage_summary_text_view).startsWith("26%"));
		tap(settings, R.id.to_recordings_button, 0);
		// The recordings button starts another activity whose int extra "current_fragment_key"
		// must be 16; -1 is the default if the extra is missing.
		assertEquals(16, shadowOf(settings).getNextStartedActivity().getIntExtra("current_fragment_key", -1));
		back(settings);

		// the device plays the voice samples
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// An entry is stored first so the clear has something to remove.
		new SearchHistoryStore(settings).addEntry("kitchen", "KEY_SENSORS_TYPE");
		tap(settings, R.id.application_settings, 1000);
		ListView list = settings.findViewById(R.id.listview);
		// Row 0 of the application settings opens the search history page, whose row 0 then asks
		// for confirmation.
		list.getChildAt(0).performClick();
		App.settle(1000);
		assertTrue(screen(settings) instanceof ClearSearchHistoryFragment);
		((ListView) settings.findViewById(R.id.listview)).getChildAt(0).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		App.settle(200);
		assertEquals(settings.getString(R.string.search_history_cleared_message), ShadowToast.getTextOfLatestToast());
		// The history under the key is empty after the clear.
		assertTrue(new SearchHistoryStore(settings).getHistory("KEY_SENSORS_TYPE").isEmpty());
		// Back returns to the application settings list, whose row 1 opens voice feedback.
		back(settings);

		((ListView) settings.findViewById(R.id.listview)).getChildAt(1).performClick();
		App.settle(1000);
		assertTrue(screen(settings) instanceof VoiceFeedbackFragment);
		// The voice type choice stays disabled until the activation checkbox is ticked.
		assertFalse(settings.findViewById(R.id.male).isEnabled());
		tap(settings, R.id.checkbox_activate_voice_feedback, 0);
		tap(settings, R.id.male, 500);
		assertTrue(PreferenceStore.isVoiceFeedbackActivated(settings));
		// Choosing the male voice stores type 1.
		assertEquals(1, PreferenceStore.getVoiceFeedbackType(settings));
		// Back again; row 2 of the list holds the camera sound checkbox.
		back(settings);

		((ListView) settings.findViewById(R.id.listview)).getChildAt(2).findViewById(R.id.checkbox).performClick();
		// The checkbox writes CAMERA_SOUND_ENABLE_KEY to the SETTINGS_PREFERENCES file; the false
		// default makes a missing key fail.
		assertTrue(settings.getSharedPreferences("SETTINGS_PREFERENCES", 0).getBoolean("CAMERA_SOUND_ENABLE_KEY", false));
		back(settings);

		Application app = RuntimeEnvironment.getApplication();
		// The permission is granted and the fingerprint shadow reports hardware with one enrolled
		// fingerprint.
		shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
		ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
		sensor.setIsHardwareDetected(true);
		sensor.setDefaultFingerprints(1);
		// Going to switch site and back shows the settings page again, after which the fingerprint
		// entry must be visible.
		tap(settings, R.id.switch_site, 1000);
		back(settings);
		assertEquals(View.VISIBLE, settings.findViewById(R.id.enable_fingerprint_login).getVisibility());
		tap(settings, R.id.enable_fingerprint_login, 1000);
		assertTrue(screen(settings) instanceof FingerprintSettingsFragment);
		// The first tap turns login by fingerprint off and the second on again; turning it on
		// shows the next-login dialog.
		tap(settings, R.id.enable_fingerprint_login_settings_checkbox, 0);
		assertFalse(PreferenceStore.isFingerprintLoginEnabled(settings));
		tap(settings, R.id.enable_fingerprint_login_settings_checkbox, 0);
		assertTrue(PreferenceStore.isFingerprintLoginEnabled(settings));
		assertEquals(settings.getString(R.string.fingerprint_next_login), message(ShadowAlertDialog.getLatestAlertDialog()));
	}

	@Test
	public void aboutPagesAndServerInfoAreShown() throws Exception {
		SettingsActivity settings = App.openSettings(App.login());
		tap(settings, R.id.about_settings, 1000);
		((ListView) settings.findViewById(R.id.listview)).getChildAt(1).performClick();
		// Row 1 of the about list starts a VIEW intent whose address ends with the about page
		// path.
		Intent page = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertTrue(page.getDataString().endsWith("/selfcare/about.xhtml"));
		back(settings);

		tap(settings, R.id.others_settings, 1000);
		((ListView) settings.findViewById(R.id.listview)).getChildAt(0).performClick();
		App.settle(2000);
		// The server info page shows the demo's build name and number and the app's own package
		// name.
		assertTrue(screen(settings) instanceof ServerInfoFragment);
		assertEquals(View.VISIBLE, settings.findViewById(R.id.server_info_part).getVisibility());
		assertEquals("AAA", text(settings, R.id.build_name_value));
		assertEquals("123", text(settings, R.id.build_number_value));
		assertEquals(settings.getPackageName(), text(settings, R.id.package_name_value));
	}

	@Test
	public void logoutReturnsToTheLoginScreen() throws Exception {
		SettingsActivity settings = App.openSettings(App.login());
		tap(settings, R.id.logout_settings, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		App.settle(500);
		// After a confirmed logout the settings activity finishes and the no-argument getInstance
		// returns null.
		assertTrue(settings.isFinishing());
		assertNull(M2MBoxSingleton.getInstance());

		// App.follow returns the activity started next, first the main activity and then the login
		// screen, with a settle after each.
		Activity main = App.follow(settings);
		App.settle(500);
		Activity login = App.follow(main);
		App.settle(3000);
		assertTrue(login instanceof Login);
		assertEquals(View.VISIBLE, login.findViewById(R.id.btnLogin).getVisibility());
	}

	@Test
	public void answeringNoToTheLogoutKeepsTheSharedCopies() throws Exception {
		SettingsActivity settings = App.openSettings(App.login());
		// a recording shared earlier left its plain copy on the device's storage
		EncryptedFileStore.save(settings, 5L, "record_5.mp4", new byte[] { 1, 2, 3 });
		File shared = EncryptedFileStore.exportToFile(settings, settings.getExternalCacheDir(), "record_5.mp4");
		assertTrue(shared.exists());

		tap(settings, R.id.logout_settings, 0);
		// Answering no keeps the session: the activity does not finish, and the later onStop
		// leaves the copy in place.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		App.settle(500);
		assertFalse(settings.isFinishing());
		// the user leaves the app later: no logout happened, the copy stays
		settings.onStop();
		assertTrue(shared.exists());
	}

	@Test
	public void invalidInputIsRefused() throws Exception {
		SettingsActivity settings = App.openSettings(App.login());
		tap(settings, R.id.my_personal_details, 2000);
		tap(settings, R.id.change_password_button, 0);
		type(settings, R.id.personal_details_old_password_edit_text, settings.getString(R.string.demo_password));
		// A new password in lower-case letters only is refused as invalid, and the next try fails
		// because the two entries differ.
		type(settings, R.id.personal_details_new_password_edit_text, "gardenpath");
		type(settings, R.id.personal_details_new_password_confirm_edit_text, "gardenpath");
		tap(settings, R.id.save_button, 1000);
		assertEquals(settings.getString(R.string.change_password_error_valid), message(ShadowAlertDialog.getLatestAlertDialog()));
		type(settings, R.id.personal_details_new_password_edit_text, "Garden2024");
		type(settings, R.id.personal_details_new_password_confirm_edit_text, "Garden2025");
		tap(settings, R.id.save_button, 1000);
		assertEquals(settings.getString(R.string.change_password_error_match), message(ShadowAlertDialog.getLatestAlertDialog()));
		// leaving the unsaved password asks first; no discards it
		back(settings);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		back(settings);

		tap(settings, R.id.manage_site_users, 2000);
		// The options menu's create item opens an empty user form.
		shadowOf(settings).clickMenuItem(R.id.menu_item_create);
		App.settle(2000);
		type(settings, R.id.personal_details_email_edit_text, "guest@home.example");
		type(settings, R.id.personal_details_mobile_number_edit_text, "+447700900001");
		tap(settings, R.id.save_button, 1000);
		// A user with contact details but no permissions is refused with the missing-permissions
		// message.
		assertEquals(settings.getString(R.string.user_details_user_permissions_missing), message(ShadowAlertDialog.getLatestAlertDialog()));
		// the refused user is still unsaved: leaving asks first; no discards it
		back(settings);
		assertEquals(settings.getString(R.string.alerts_save_dialog_title), message(ShadowAlertDialog.getLatestAlertDialog()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		back(settings);

		// the back end refuses a partly filled address, and the app says so
		tap(settings, R.id.edit_site, 2000);
		// Only the city is filled in, so the address is incomplete.
		type(settings, R.id.site_city_edit_text, "Leeds");
		tap(settings, R.id.save_button, 1000);
		assertEquals(settings.getString(R.string.site_address_incomplete_error_message), message(ShadowAlertDialog.getLatestAlertDialog()));
	}

	private static void tap(Activity activity, int id, long settle) throws InterruptedException {
		// performClick runs the click listener directly; a missing id throws NullPointerException
		// before any settle.
		activity.findViewById(id).performClick();
		App.settle(settle);
	}

	/**
	 * Sets the text without settling, so listeners run within the next tap's settle.
	 */
	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static void back(Activity activity) throws InterruptedException {
		// onBackPressed is called directly, then 1000 is passed to App.settle so the page change
		// or dialog can appear.
		activity.onBackPressed();
		App.settle(1000);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String message(AlertDialog dialog) {
		// The message comes from the dialog's shadow; a null dialog throws NullPointerException
		// here.
		return shadowOf(dialog).getMessage().toString();
	}

	private static Fragment screen(SettingsActivity settings) {
		// The fragment in the screen container is the settings page currently shown.
		return settings.getSupportFragmentManager().findFragmentById(R.id.screen);
	}

	private static M2MBox box() {
		// The no-argument getInstance returns the box created at login, and null after a logout.
		return M2MBoxSingleton.getInstance();
	}

	private static UserPersonalDetailsResponse personalDetails() {
		// The personal details response is cast from mResponse, so the call must answer with that
		// type.
		return (UserPersonalDetailsResponse) box().getUserPersonalDetails().mResponse;
	}
}
