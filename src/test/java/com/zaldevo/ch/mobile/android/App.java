package com.zaldevo.ch.mobile.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.GeofenceManager;
import com.zaldevo.ch.mobile.android.widget.PopupItem;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

/**
 * Drives the app as the host and a user do: starts it from ConnectedHome, lets time pass while
 * its threads work, and follows the activities it starts.
 */
final class App {
	private App() {
	}

	/** Launches ConnectedHome and returns the activity it hands on to. */
	static Activity start() throws Exception {
		Device.showStatusBar();
		// a new process: the app's singletons still holding the last test's context start empty
		M2MBoxSingleton.reset();
		GatewaySnapshot.reset();
		ReflectionHelpers.setStaticField(GeofenceManager.class, "instance", null);
		// and the file provider's roots, kept from the last test's folders
		ReflectionHelpers.<Map>getStaticField(FileProvider.class, "sCache").clear();
		Activity launcher = Robolectric.buildActivity(ConnectedHome.class).setup().get();
		Activity next = follow(launcher);
		settle(3000);
		return next;
	}

	/** Starts the app, logs in with the demo account through the login screen, returns the main screen showing its first screen. */
	static CHActivity login() throws Exception {
		Login login = (Login) start();
		((EditText) login.findViewById(R.id.editLogin)).setText(login.getString(R.string.demo_login));
		((EditText) login.findViewById(R.id.editPassword)).setText(login.getString(R.string.demo_password));
		login.findViewById(R.id.btnLogin).performClick();
		settleUntilStarted(login);
		CHActivity main = (CHActivity) follow(login);
		settle(2000);
		return main;
	}

	/** Opens the screen of the given bit (256 security, 128 cameras, 64 devices, ...) by a tap on its cell in the bottom menu; returns its fragment. */
	static Fragment openMenu(CHActivity activity, int bit) throws Exception {
		GridView grid = activity.findViewById(R.id.menu_grid);
		int position = CHActivity.indexOfSite(bit);
		grid.setSelection(position);
		settle(200);
		grid.getChildAt(position - grid.getFirstVisiblePosition()).performClick();
		settle(2000);
		return activity.getSupportFragmentManager().findFragmentById(R.id.screen);
	}

	/** Opens the settings from the main screen's options menu; returns the SettingsActivity it starts. */
	static SettingsActivity openSettings(CHActivity activity) throws Exception {
		shadowOf(activity).clickMenuItem(R.id.menu_item_settings);
		SettingsActivity settings = (SettingsActivity) follow(activity);
		settle(2000);
		return settings;
	}

	/** Starts the activity that the given one started last, as the activity manager does. */
	static Activity follow(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Lets time pass until the activity starts another, giving the app's threads the time they take on a busy machine. */
	static void settleUntilStarted(Activity from) throws InterruptedException {
		for (int i = 0; i < 60 && shadowOf(from).peekNextStartedActivity() == null; i++) {
			settle(500);
			Thread.sleep(200);
		}
	}

	/** Lets the given time pass on the main thread, giving the app's threads time to run. */
	static void settle(long millis) throws InterruptedException {
		for (long passed = 0; passed < millis; passed += 100) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(5);
		}
		// the app's calls to its back end, on threads of their own, post their answers when they
		// end, later on a busy machine
		for (int i = 0; i < 100 && backEndCallRunning(); i++) {
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean backEndCallRunning() {
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			if (thread.getKey().getState() == Thread.State.RUNNABLE) {
				for (StackTraceElement frame : thread.getValue()) {
					if (frame.getClassName().endsWith(".webservice.ExecutorRunnable")) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/** A finger put on the view's centre and lifted, through its window, as a user's touch comes. */
	static void finger(View view) throws InterruptedException {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		finger(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
	}

	/** A finger put on the window's point and lifted. */
	static void finger(View window, float x, float y) throws InterruptedException {
		long now = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		settle(100);
		window.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
		settle(1000);
	}

	/** The view's top in its window. */
	static int windowTop(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		return at[1];
	}

	/** Picks the named item of the list popup the app shows last. */
	static void pick(String label) {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView items = popup.getContentView().findViewById(R.id.listview);
		for (int i = 0; i < items.getAdapter().getCount(); i++) {
			if (label.equals(((PopupItem) items.getAdapter().getItem(i)).getTitle())) {
				items.performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError("no item " + label);
	}
}
