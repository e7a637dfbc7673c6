/*
 * Drives the login screen through Robolectric as a user would. Each test starts the app through
 * App, fills the login and password fields, and taps views with synthetic touch events. It then
 * checks the dialogs, the accounts held in the AccountManager and the activity that follows.
 * Within a test the order of steps matters, because a login stores the account and the remember
 * setting that the next App.start shows.
 */
package com.zaldevo.ch.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.PartitionsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The login screen as a user meets it: the demo login, refused logins, the remembered account and
 * the pages the screen links to.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Test
	public void demoAccountLogsInToTheMainScreen() throws Exception {
		// App.login hands back the screen after a finished demo login. The checks then require
		// exactly one account of the app's authtoken type, named demo.
		CHActivity main = App.login();

		assertTrue(main instanceof PortraitActivity);
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.screen) instanceof PartitionsFragment);
		Account[] accounts = AccountManager.get(main).getAccountsByType(main.getString(R.string.authtoken_type));
		assertEquals(1, accounts.length);
		assertEquals("demo", accounts[0].name);
	}

	@Test
	public void wrongOrEmptyLoginIsRefused() throws Exception {
		Login login = (Login) App.start();
		View button = login.findViewById(R.id.btnLogin);

		// an empty password leaves the button off: a tap does nothing
		type(login, "demo", "");
		// With the password empty the login button is disabled, so the tap below must leave no
		// dialog behind.
		assertFalse(button.isEnabled());
		tap(button);
		assertNull(ShadowDialog.getLatestDialog());

		type(login, "demo", "wrong");
		assertTrue(button.isEnabled());
		tap(button);
		// The refusal shows up only after some delay, so waitForDialog polls until an AlertDialog
		// is showing. Its message must be the ping error, and no activity may have been started.
		AlertDialog refused = waitForDialog();
		assertEquals(login.getString(R.string.login_error_ping), message(refused));
		assertNull(shadowOf(login).getNextStartedActivity());
		refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		App.settle(100);
		assertFalse(refused.isShowing());
		// Pressing OK closes the dialog but keeps the login screen open for another try.
		assertFalse(login.isFinishing());
	}

	@Test
	public void rememberedAccountFillsTheLoginScreen() throws Exception {
		// another user's account is on the device too
		Context context = RuntimeEnvironment.getApplication();
		// A second account of the same type makes the selector list two entries: neighbour at
		// position 0 and demo at position 1, as pickAccount shows below.
		AccountManager.get(context).addAccountExplicitly(new Account("neighbour", context.getString(R.string.authtoken_type)), null, null);
		Login login = (Login) App.start();
		logIn(login, false);
		// the next start names the account used last; its password only when remember was on
		login = (Login) App.start();
		// After a login with remember off, only the login name comes back, and the empty password
		// keeps the button disabled.
		assertEquals("demo", text(login, R.id.editLogin));
		assertEquals("", text(login, R.id.editPassword));
		assertFalse(login.findViewById(R.id.btnLogin).isEnabled());

		// The same login with remember on makes the next start restore the password and the
		// checkbox too.
		logIn(login, true);
		login = (Login) App.start();
		assertEquals("demo", text(login, R.id.editLogin));
		assertEquals("demo", text(login, R.id.editPassword));
		assertTrue(((CheckBox) login.findViewById(R.id.checkboxRemember)).isChecked());

		// the account selector lists the device's accounts; the one picked fills the form
		pickAccount(login, 0, 2);
		// No password is remembered for neighbour, so picking it leaves the password field empty.
		assertEquals("neighbour", text(login, R.id.editLogin));
		assertEquals("", text(login, R.id.editPassword));
		pickAccount(login, 1, 2);
		assertEquals("demo", text(login, R.id.editLogin));
		assertEquals("demo", text(login, R.id.editPassword));
		tap(login.findViewById(R.id.btnLogin));
		App.settleUntilStarted(login);
		assertTrue(App.follow(login) instanceof CHActivity);
	}

	@Test
	public void infoDialogOpensTheLicenceAndMoreInfoPages() throws Exception {
		Login login = (Login) App.start();
		tap(login.findViewById(R.id.info_btn));
		AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
		// links and pages are parallel arrays: the link at index i must open the page at index i.
		// For example, licence_flot_part must load licenses/flot_license.html.
		int[] links = { R.id.licence_flot_part, R.id.more_info_flot_part, R.id.licence_hessian_part, R.id.more_info_hessian_part,
				R.id.licence_jquery_part, R.id.more_info_jquery_part, R.id.licence_d3_part, R.id.more_info_d3_part,
				R.id.licence_nvd3_part, R.id.more_info_nvd3_part };
		String[] pages = { "flot_license", "flot_more_info", "hessian_license", "hessian_more_info", "jquery_license",
				"jquery_more_info", "d3_license", "d3_more_info", "nvd3_license", "nvd3_more_info" };
		for (int i = 0; i < links.length; i++) {
			info.findViewById(links[i]).performClick();
			AlertDialog page = (AlertDialog) ShadowDialog.getLatestDialog();
			// The page dialog's WebView sits somewhere in its view tree, so findWebView searches
			// from the decor view.
			WebView web = findWebView(page.getWindow().getDecorView());
			assertEquals("file:///android_asset/licenses/" + pages[i] + ".html", shadowOf(web).getLastLoadedUrl());
			// Opening the asset throws IOException when the file is not in the assets. The test
			// therefore also proves each page exists, not only that its URL was requested.
			login.getAssets().open("licenses/" + pages[i] + ".html").close();
			page.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		}
	}

	@Test
	public void forgotPasswordLinkAndPage() throws Exception {
		Login login = (Login) App.start();
		tap(login.findViewById(R.id.textView_forgotPassword));
		// The link only shows a dialog carrying the disabled-recovery message.
		assertEquals(login.getString(R.string.login_forgot_password_disabled), message((AlertDialog) ShadowDialog.getLatestDialog()));

		// the recovery page (a link to it opens it) loads the server's page; no server answers here
		ForgotPasswordActivity page = Robolectric.buildActivity(ForgotPasswordActivity.class, new Intent()).setup().get();
		WebView web = page.findViewById(R.id.webview);
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/selfcare/password-recovery.xhtml"));
		// Reporting a load error for the loaded URL makes the page show its url_unavailable
		// dialog, and confirming that dialog finishes the activity.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "unreachable", shadowOf(web).getLastLoadedUrl());
		App.settle(100);
		assertEquals(page.getString(R.string.url_unavailable), message(page.dialog));
		page.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		App.settle(100);
		assertTrue(page.isFinishing());
	}

	/**
	 * Logs in with the demo credentials from resources and waits until the next activity has
	 * started and App.follow has moved to it. It then settles a full second before the caller
	 * starts the app again.
	 */
	private static void logIn(Login login, boolean remember) throws Exception {
		type(login, login.getString(R.string.demo_login), login.getString(R.string.demo_password));
		CheckBox rememberBox = login.findViewById(R.id.checkboxRemember);
		// The row holding textRemember toggles the checkbox, so it is tapped only when the box
		// differs from the wanted state. An unconditional tap would flip a box that is already
		// right.
		if (rememberBox.isChecked() != remember) {
			tap((View) login.findViewById(R.id.textRemember).getParent());
		}
		tap(login.findViewById(R.id.btnLogin));
		App.settleUntilStarted(login);
		App.follow(login);
		App.settle(1000);
	}

	private static void pickAccount(Login login, int position, int count) throws Exception {
		// The expander opens the account selector. The list must hold exactly count accounts
		// before the item at position is clicked, and that click must close the selector.
		tap(login.findViewById(R.id.expanderBtn));
		Dialog selector = ShadowDialog.getLatestDialog();
		ListView accounts = selector.findViewById(R.id.list);
		assertEquals(count, accounts.getCount());
		shadowOf(accounts).performItemClick(position);
		App.settle(100);
		assertFalse(selector.isShowing());
	}

	private static AlertDialog waitForDialog() throws Exception {
		// Runs at most 60 rounds of App.settle(500) and stops as soon as the latest dialog is a
		// showing AlertDialog. If none appears, it returns whatever dialog is latest, possibly
		// null, and the caller's assertions fail on that.
		for (int i = 0; i < 60 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()); i++) {
			App.settle(500);
		}
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static void type(Login login, String user, String password) {
		((EditText) login.findViewById(R.id.editLogin)).setText(user);
		((EditText) login.findViewById(R.id.editPassword)).setText(password);
	}

	private static String text(Login login, int id) {
		return ((EditText) login.findViewById(id)).getText().toString();
	}

	private static String message(Dialog dialog) {
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	/** A finger's tap: a disabled view takes it and does nothing. */
	private static void tap(View view) throws Exception {
		// Down and up land on the same point inside the view, 50 ms apart, which the view takes as
		// a click. App.settle then gives the click's effects time to happen before the caller
		// checks them.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
		App.settle(300);
	}

	/**
	 * Depth-first search in child order: returns the first WebView found, or null when the tree
	 * holds none.
	 */
	private static WebView findWebView(View view) {
		if (view instanceof WebView) {
			return (WebView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				WebView found = findWebView(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
