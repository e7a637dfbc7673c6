/*
 * These Robolectric tests start each piece of background work the way the host or the user would:
 * activity lifecycle calls, hand-built services, job callbacks, dialog button clicks and binder
 * calls. After each step they poll with App.settle in bounded loops until the effect shows in
 * started intents, dialogs, GatewaySnapshot or the MockMobileHomeService back end. If a loop runs
 * out, the next assertion fails, or a null result throws when it is dereferenced. Details changed
 * on the back end are put back in a finally block. The helpers build the terms-pending login,
 * match a dialog by its message, deep-copy by serialization, and fake a task and an authenticator
 * response.
 */
package com.zaldevo.ch.mobile.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Instrumentation;
import android.app.ProgressDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.test.platform.app.InstrumentationRegistry;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.authenticator.AuthenticationService;
import com.zaldevo.ch.mobile.android.service.BackgroundTask;
import com.zaldevo.ch.mobile.android.service.M2MBoxStateService;
import com.zaldevo.ch.mobile.android.service.RerunFailedTasksJobService;
import com.zaldevo.ch.mobile.android.service.TaskRetryManager;
import com.zaldevo.ch.mobile.android.util.webview.CustomizableWebView;
import com.zaldevo.ch.mobile.android.util.webview.CustomizableWebView$WebViewCallback;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.zaldevo.ch.mobile.android.webservice.MockMobileHomeService;
import com.mellano.ch.api.model.enums.CustomerPermissions;
import com.mellano.ch.mobile.api.model.SetPersonalDetailsRequest;
import com.mellano.ch.mobile.api.model.UserPersonalDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The app's background work, each started as the host or the user starts it: the resync
 * when the app comes back to the foreground, failed background tasks retried by a job, maintenance
 * mode started from the settings and ended from its dialog, the terms accepted after login, and
 * the account authenticator as the account manager binds it.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

	/**
	 * The snapshot of the personal details is taken before the try block so that the finally block
	 * can restore it even when an assertion fails halfway through.
	 */
	@Test
	public void comingBackToTheForegroundResyncsTheBackEndChanges() throws Exception {
		CHActivity main = App.login();
		Application app = main.getApplication();
		Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
		MockMobileHomeService backEnd = new MockMobileHomeService(app);
		UserPersonalDetails before = backEnd.getUserPersonalDetails("demo").getPersonalDetails();
		try {
			// the user leaves the app; meanwhile the main user takes a permission away
			instrumentation.callActivityOnPause(main);
			instrumentation.callActivityOnStop(main);
			// The activity is fully paused and stopped and left to settle before the back end
			// changes, so the change happens while the app is in the background.
			App.settle(1500);
			// The permission is removed from a serialized copy, so the object held in before is
			// not altered and the finally block can write back the original permissions.
			UserPersonalDetails changed = copy(before);
			changed.getPermissions().remove(CustomerPermissions.MANAGE_USERS);
			SetPersonalDetailsRequest request = new SetPersonalDetailsRequest();
			request.setPersonalDetails(changed);
			backEnd.setUserPersonalDetails(request);

			// back in the app, polling starts; the host starts the service it asks for
			instrumentation.callActivityOnRestart(main);
			instrumentation.callActivityOnStart(main);
			instrumentation.callActivityOnResume(main);
			// Robolectric only records the services an app starts, so the test builds the polling
			// service from the recorded intent and passes it flags 0 and start id 1.
			Intent polling = shadowOf(app).getNextStartedService();
			assertEquals(M2MBoxStateService.class.getName(), polling.getComponent().getClassName());
			Robolectric.buildService(M2MBoxStateService.class, polling).create().startCommand(0, 1);
			AlertDialog dialog = null;
			// The loop polls up to 20 times at 300 ms, about 6 s in all, because
			// latestDialogSaying returns null until the matching dialog is showing.
			for (int i = 0; i < 20 && dialog == null; i++) {
				App.settle(300);
				dialog = latestDialogSaying(main, R.string.permissions_change_msg);
			}
			assertNotNull(dialog);
			// The snapshot must already hold the reduced permissions by the time the dialog
			// appears.
			assertFalse(GatewaySnapshot.getInstance(app).getUserPersonalDetails().getPermissions().contains(CustomerPermissions.MANAGE_USERS));

			// confirming reloads the app with the new permissions
			dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
			Intent home = null;
			// If no activity is started within the 20 rounds, home stays null and the class-name
			// check below throws a NullPointerException.
			for (int i = 0; i < 20 && home == null; i++) {
				App.settle(300);
				home = shadowOf(main).getNextStartedActivity();
			}
			assertEquals(CHActivity.getActivityClass().getName(), home.getComponent().getClassName());
		} finally {
			SetPersonalDetailsRequest restore = new SetPersonalDetailsRequest();
			restore.setPersonalDetails(before);
			backEnd.setUserPersonalDetails(restore);
		}
	}

	/**
	 * Both tasks fail on their first run, each with its own error code. The retry job is then run
	 * by hand, and only the task made with 33 may run again.
	 */
	@Test
	public void failedBackgroundTasksAreRetriedByAJob() throws Exception {
		CHActivity main = App.login();
		Application app = main.getApplication();
		JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
		ServerCall unreachable = new ServerCall(33);
		ServerCall refused = new ServerCall(46);
		TaskRetryManager.getInstance().addTask(app, unreachable);
		TaskRetryManager.getInstance().addTask(app, refused);
		JobInfo retry = null;
		for (int i = 0; i < 20 && retry == null; i++) {
			App.settle(300);
			// The test polls for the pending job with id 2, the id it expects the retry manager to
			// schedule.
			retry = jobs.getPendingJob(2);
		}
		// each ran once in a session of its own, with the account the user logged in with
		assertEquals(1, unreachable.runs);
		assertEquals(1, refused.runs);
		assertEquals("demo", unreachable.user);
		assertEquals(RerunFailedTasksJobService.class.getName(), retry.getService().getClassName());
		assertEquals(JobInfo.NETWORK_TYPE_ANY, retry.getNetworkType());

		// once there is a network the scheduler runs the job: only the unreached call runs again
		jobs.cancel(2);
		Robolectric.buildService(RerunFailedTasksJobService.class).create().get().onStartJob(null);
		for (int i = 0; i < 20 && unreachable.runs < 2; i++) {
			App.settle(300);
		}
		// The extra settle after the second run leaves time for a wrongly repeated run or a new
		// schedule to show before the checks below.
		App.settle(500);
		assertEquals(2, unreachable.runs);
		assertEquals(1, refused.runs);
		assertNull(jobs.getPendingJob(2));
	}

	@Test
	public void maintenanceModeStartedFromSettingsEndsFromItsDialog() throws Exception {
		CHActivity main = App.login();
		Application app = main.getApplication();
		MockMobileHomeService backEnd = new MockMobileHomeService(app);
		SettingsActivity settings = App.openSettings(main);
		settings.findViewById(R.id.home_box_settings).performClick();
		App.settle(1000);
		((ListView) settings.findViewById(R.id.listview)).getChildAt(1).performClick();
		AlertDialog confirm = latestDialogSaying(settings, R.string.start_maintenance_mode_confirmation);
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The test polls the mock back end's maintenance state, bounded as in the other loops.
		for (int i = 0; i < 20 && !backEnd.isInMaintenance(1).isSuccess(); i++) {
			App.settle(300);
		}
		App.settle(500);
		assertTrue(backEnd.isInMaintenance(1).isSuccess());

		// the settings give way to the main screen, told of maintenance mode
		assertTrue(settings.isFinishing());
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(CHActivity.getActivityClass().getName(), intent.getComponent().getClassName());
		assertTrue(intent.getBooleanExtra("maintenance_mode", false));
		// Robolectric does not deliver the started intent, so the test hands it to the existing
		// main activity as a new intent.
		InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent);
		AlertDialog maintenance = latestDialogSaying(main, R.string.maintenance_mode_message);
		assertTrue(GatewaySnapshot.getInstance(app).isMaintenanceMode());

		maintenance.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		App.settle(100);
		// The latest dialog must now be the progress dialog, otherwise the cast throws a
		// ClassCastException.
		ProgressDialog stopping = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals(main.getString(R.string.stopping_maintenance_mode_message), shadowOf(stopping).getMessage().toString());
		// The test waits up to 30 rounds for both conditions: the back end has left maintenance
		// and the activity has cleared its progress dialog.
		for (int i = 0; i < 30 && (backEnd.isInMaintenance(1).isSuccess() || main.progressDialog != null); i++) {
			App.settle(300);
		}
		assertFalse(stopping.isShowing());
		assertFalse(backEnd.isInMaintenance(1).isSuccess());
		assertNull(main.progressDialog);
		assertFalse(GatewaySnapshot.getInstance(app).isMaintenanceMode());
	}

	@Test
	public void termsNotYetAcceptedAreAskedAfterLogin() throws Exception {
		Login login = (Login) App.start();
		// the user declines: the login screen stays and nothing is sent
		View terms = startLoginWithTermsPending(login);
		terms.findViewById(R.id.disagree_btn).performClick();
		App.settle(500);
		// peekNextStartedActivity does not consume the intent, unlike getNextStartedActivity,
		// which the final assertion uses.
		assertNull(shadowOf(login).peekNextStartedActivity());
		assertFalse(M2MBoxSingleton.getInstance(login).getAuthDetails().getAcceptTermsConditions());

		// logging in again, the user reads the page and agrees: the approval is sent, the app opens
		terms = startLoginWithTermsPending(login);
		CustomizableWebView page = terms.findViewById(R.id.term_of_use_webview);
		assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/selfcare/termsOfUse.xhtml"));
		// Agree stays disabled until the page's customization reports that it has finished.
		assertFalse(terms.findViewById(R.id.agree_btn).isEnabled());
		// the web view loads the page and runs the customization script the app injects
		shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
		((CustomizableWebView$WebViewCallback) shadowOf(page).getJavascriptInterface("__customizableWebView")).onCustomizationFinished();
		App.settle(500);
		assertEquals(View.VISIBLE, page.getVisibility());
		assertTrue(terms.findViewById(R.id.agree_btn).isEnabled());
		terms.findViewById(R.id.agree_btn).performClick();
		for (int i = 0; i < 20 && shadowOf(login).peekNextStartedActivity() == null; i++) {
			App.settle(300);
		}
		assertTrue(M2MBoxSingleton.getInstance(login).getAuthDetails().getAcceptTermsConditions());
		assertEquals(CHActivity.getActivityClass().getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theAccountManagerReachesTheAuthenticator() throws Exception {
		CHActivity main = App.login();
		Application app = main.getApplication();
		String accountType = app.getString(R.string.authtoken_type);
		Account account = AccountManager.get(app).getAccountsByType(accountType)[0];
		assertEquals("demo", account.name);

		// the account manager finds the app's authenticator service and binds it
		Intent bind = new Intent("android.accounts.AccountAuthenticator").setPackage(app.getPackageName());
		ResolveInfo found = app.getPackageManager().resolveService(bind, PackageManager.GET_META_DATA);
		assertEquals(AuthenticationService.class.getName(), found.serviceInfo.name);
		XmlResourceParser description = found.serviceInfo.loadXmlMetaData(app.getPackageManager(), AccountManager.AUTHENTICATOR_META_DATA_NAME);
		// The parser advances past the start of the document to the first element, whose
		// attributes are read next.
		while (description.next() != XmlPullParser.START_TAG) {
		}
		// If the attribute is missing, the default 0 is returned and getString throws instead of
		// comparing.
		assertEquals(accountType, app.getString(description.getAttributeResourceValue(
				"http://schemas.android.com/apk/res/android", "accountType", 0)));
		shadowOf(app).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
		// For a binder in the same process, asInterface returns the local implementation. The
		// calls then run in this thread, and each assertion reads the result right after its call.
		IAccountAuthenticator authenticator = IAccountAuthenticator.Stub.asInterface(
				Robolectric.buildService(AuthenticationService.class, bind).create().get().onBind(bind));

		// A fresh Answer for each call stops a result left over from the previous call from
		// satisfying the check.
		Answer answer = new Answer();
		authenticator.getAuthToken(answer, account, accountType, new Bundle());
		assertEquals("demo", answer.result.getString(AccountManager.KEY_ACCOUNT_NAME));
		assertNotNull(answer.result.getString(AccountManager.KEY_AUTHTOKEN));

		answer = new Answer();
		authenticator.getAuthToken(answer, account, "other", new Bundle());
		assertEquals("invalid authTokenType", answer.result.getString(AccountManager.KEY_ERROR_MESSAGE));

		answer = new Answer();
		Bundle wrong = new Bundle();
		wrong.putString(AccountManager.KEY_PASSWORD, "wrong");
		authenticator.confirmCredentials(answer, account, wrong);
		assertFalse(answer.result.getBoolean(AccountManager.KEY_BOOLEAN_RESULT));

		answer = new Answer();
		// addAccount answers with an intent that opens the login screen rather than with an
		// account.
		authenticator.addAccount(answer, accountType, accountType, null, new Bundle());
		Intent addAccount = answer.result.getParcelable(AccountManager.KEY_INTENT);
		assertEquals(Login.getLoginClass(app).getName(), addAccount.getComponent().getClassName());
		assertTrue(addAccount.getBooleanExtra("startedFromService", false));
	}

	/**
	 * Types the demo login and taps Log in; the back end lets in a user who has not accepted the
	 * terms of use yet. Returns the terms step the app shows.
	 */
	private static View startLoginWithTermsPending(Login login) throws Exception {
		((EditText) login.findViewById(R.id.editLogin)).setText(login.getString(R.string.demo_login));
		((EditText) login.findViewById(R.id.editPassword)).setText(login.getString(R.string.demo_password));
		// The field is cleared so the loop below detects the task this click creates, not one left
		// from the earlier call, since the helper runs twice in one test.
		login.loginTask = null;
		login.findViewById(R.id.btnLogin).performClick();
		for (int i = 0; i < 100 && login.loginTask == null; i++) {
			App.settle(100);
		}
		M2MBox box = M2MBoxSingleton.getInstance(login);
		// The wait is up to 200 sleeps of 50 ms, about 10 s, until the singleton has auth details
		// and reports a connection.
		for (int i = 0; i < 200 && (box.getAuthDetails() == null || !box.isConnected()); i++) {
			Thread.sleep(50);
		}
		// The flag is forced to false on the live auth details so the app asks for the terms
		// whatever the demo account holds.
		box.getAuthDetails().setAcceptTermsConditions(false);
		PopupWindow popup = null;
		// The loop also stops if an activity starts. In that case popup may be null or hidden, and
		// the lookup below throws or finds no terms view.
		for (int i = 0; i < 60 && (popup == null || !popup.isShowing()) && shadowOf(login).peekNextStartedActivity() == null; i++) {
			App.settle(500);
			popup = shadowOf(login.getApplication()).getLatestPopupWindow();
		}
		View terms = popup.getContentView().findViewById(R.id.term_of_use);
		assertEquals(View.VISIBLE, terms.getVisibility());
		return terms;
	}

	/**
	 * Only the most recent alert dialog is checked: an earlier matching dialog hidden by a newer
	 * one yields null, as does a dialog that has been dismissed.
	 */
	private static AlertDialog latestDialogSaying(android.app.Activity activity, int message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog == null || !dialog.isShowing()
				|| !activity.getString(message).equals(shadowOf(dialog).getMessage().toString())) {
			return null;
		}
		return dialog;
	}

	/**
	 * The serialization round trip needs the object and everything it reaches to be Serializable,
	 * otherwise it throws NotSerializableException. The cast back to T is unchecked.
	 */
	private static <T> T copy(T object) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(object);
		return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
	}

	/** A call to the back end that fails with the given error code on its first run. */
	static final class ServerCall extends BackgroundTask {
		/**
		 * The error code is applied only on the first run.
		 */
		final int firstError;
		int runs;
		String user;

		ServerCall(int firstError) {
			this.firstError = firstError;
		}

		@Override
		protected M2MBoxResponse execute(M2MBox box) {
			runs++;
			// The user name is recorded only while connected, otherwise it is null, so the test
			// can check which account each run used.
			user = box.isConnected() ? box.getCurrentUserName() : null;
			M2MBoxResponse response = box.getUserPersonalDetails();
			// From the second run onward the back end's own response is returned unchanged, so a
			// rerun reports the real outcome.
			if (runs == 1) {
				response.mSuccess = false;
				response.mErrorCode = firstError;
			}
			return response;
		}
	}

	/** The account manager's side of an authenticator call. */
	static final class Answer extends IAccountAuthenticatorResponse.Stub {
		/**
		 * The field holds the last bundle delivered and stays null until onResult is called.
		 */
		Bundle result;

		@Override
		public void onResult(Bundle result) {
			this.result = result;
		}

		@Override
		public void onRequestContinued() {
		}

		@Override
		public void onError(int code, String message) {
			// Any error from the authenticator fails the test at once, with its code and message.
			fail(code + " " + message);
		}
	}
}
