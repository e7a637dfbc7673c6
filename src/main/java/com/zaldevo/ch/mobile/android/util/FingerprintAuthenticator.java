/*
 * Wraps the SpassFingerprint sensor for one screen. notifyEvent starts identification, the SDK
 * reports each outcome through onFinished, and the icon and message view switch to success or
 * warning styling. Success calls the callback's onDone after 150 ms. Failures schedule retryTask
 * on the message view after 1600 ms, and unclassified failures also post an index change to the
 * callback. The sensor is created lazily by isReady, and every SDK call swallows its exceptions.
 */
package com.zaldevo.ch.mobile.android.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.callback.IndexCallback;
import com.zaldevo.ch.mobile.android.callback.StateHandler;
import com.samsung.android.sdk.pass.SpassFingerprint;

/**
 * Helper class to encapsulate {@link SpassFingerprint} initialization and callbacks.
 * <b>WARNING:</b> Only works with devices made by Samsung!!
 */

@SuppressLint("NewApi")
public final class FingerprintAuthenticator implements StateHandler, SpassFingerprint.IdentifyListener {

	final ImageView        icon;
	final TextView         messageView;
	final IndexCallback    callback;
		  SpassFingerprint sensor = null;

	private Activity activity;
	/**
	 * reset sets this so that a failure reported after cancelling shows no error and schedules no
	 * retry in the default branch; notifyEvent clears it each time identification starts.
	 */
	private boolean  cancelled;
	private Runnable retryTask = new FingerprintStartRunnable(this);

	public FingerprintAuthenticator(Activity activity, ImageView icon, TextView messageView, IndexCallback callback) {
		this.activity = activity;
		this.icon = icon;
		this.messageView = messageView;
		this.callback = callback;
	}

	/**
	 * Returns true whenever the SDK can be built and queried without throwing, even when no finger
	 * is registered, because the query's result is discarded.
	 */
	public static boolean isFingerprintSupported(Activity activity) {
		boolean result = false;
		try {
			new SpassFingerprint(activity).hasRegisteredFinger();
			result = true;
		}
		catch (Exception e) {
			// ignore
		}
		return result;
	}

	@Override
	public final boolean isReady() {
		boolean result = false;
		try {
			// Created on first use and then reused; if the constructor throws, sensor stays null
			// and the result stays false.
			if (sensor == null) {
				sensor = new SpassFingerprint(activity);
			}
			result = sensor.hasRegisteredFinger();
		}
		catch (Exception e) {
			// ignore
		}
		return result;
	}

	@Override
	public final void notifyEvent(Object... args) {
		if (isReady()) {
			cancelled = false;
			icon.setImageResource(R.drawable.ic_fp_40px);
			try {
				sensor.startIdentify(this);
			}
			catch (Exception e) {
				// ignore
			}
		}
	}

	@Override
	public final void reset() {
		cancelled = true;
		try {
			sensor.cancelIdentify();
		}
		catch (Exception e) {
			// ignore
		}
	}

	@Override
	public final void onFinished(int state) {
		// States 0 and 100 count as success. States 4, 7, 12 and 16 only show an error and
		// reschedule retryTask. Any other state does that and also posts FingerprintRetryRunnable,
		// unless reset cancelled the identification.
		switch (state) {
			case 0:
			case 100:
				// ensures the delayed action doesn't execute again
				messageView.removeCallbacks(retryTask);
				icon.setImageResource(R.drawable.ic_fingerprint_success);
				messageView.setTextColor(AppHelper.getColorCompat(messageView.getResources(), R.color.success_color));
				messageView.setText(messageView.getResources().getString(R.string.fingerprint_success));
				icon.postDelayed(new FingerprintDoneRunnable(this), 150L);
				break;
			case 4:
			case 7:
			case 12:
			case 16:
				showError(icon.getResources().getString(R.string.fingerprint_not_recognized));
				break;
			default:
				if (!cancelled) {
					// other errors: retry with user notification
					showError(icon.getResources().getString(R.string.fingerprint_not_recognized));
					icon.postDelayed(new FingerprintRetryRunnable(this), 1600L);
				}
		}
	}

	@Override
	public final void onReady() { }
	@Override
	public final void onStarted() { }

	private void showError(CharSequence message) {
		icon.setImageResource(R.drawable.ic_fingerprint_error);
		messageView.setText(message);
		messageView.setTextColor(AppHelper.getColorCompat(messageView.getResources(), R.color.warning_color));
		// delayed start of the callback
		messageView.removeCallbacks(retryTask);
		messageView.postDelayed(retryTask, 1600L);
	}
}
