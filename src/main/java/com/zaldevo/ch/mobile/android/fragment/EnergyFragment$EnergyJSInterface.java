/*
 * Connects each chart WebView's JavaScript to its EnergyFragment, which exposes one instance per
 * WebView to the page as app. JavascriptInterface methods run on the WebView's bridge thread, not
 * on the thread that owns the views. So most of these methods post a numbered message to the
 * fragment's handler instead of touching views. getInitializationData answers the page's setup
 * request by sending localized texts, the date selection and layout flags back into the same
 * WebView. webviewInitialized and deviceListReceived count replies across all WebViews through the
 * fragment's shared tracker.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.util.ScreenInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnergyFragment$EnergyJSInterface {
	private WebView webView;
	private Handler handler;
	private EnergyFragment fragment;

	@JavascriptInterface
	public void getData(final int nYear, final int nMonth, final int nDay) {
		// Stores the date the page picked into the fragment's shared selection; message 9 then
		// makes the fragment reload chart data for it.
		this.fragment.dateSelection.year = nYear;
		this.fragment.dateSelection.month = nMonth;
		this.fragment.dateSelection.day = nDay;
		this.fragment.handler.sendEmptyMessage(9);
	}

	public EnergyFragment$EnergyJSInterface(final EnergyFragment energyFragment, final WebView view,
			final Handler handler) {
		this.fragment = energyFragment;
		this.webView = view;
		this.handler = handler;
	}

	@JavascriptInterface
	public void getInitializationData(final String labels) {
		// Skipped when the fragment is not attached, because the resources and the activity are
		// needed below.
		if (this.fragment.isAdded()) {
			String localizedTexts;
			try {
				// labels is a JSON array of string resource names; each name becomes a key whose
				// value is that resource's text, so a two-name array gives a two-key object.
				final JSONArray jsonArray = new JSONArray(labels);
				final int length = jsonArray.length();
				final JSONObject jsonObject = new JSONObject();
				for (int i = 0; i < length; ++i) {
					final String string = jsonArray.getString(i);
					jsonObject.put(string,
							this.fragment.getString(this.fragment.getResources().getIdentifier(string, "string",
									this.fragment.activity.getPackageName())));
				}
				localizedTexts = jsonObject.toString();
			} catch (JSONException e) {
				Log.e("EnergyJSInterface", "Malformed getLocalizedTexts JSON");
				// A malformed array yields an empty object, so the page still receives its setup
				// call.
				localizedTexts = "{}";
			}
			this.fragment.chartLibrary = "flot";
			this.fragment.chartLibrary = "nvd3";
			final boolean isLandscape = this.fragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
			Point point = ScreenInfo.getInstance(this.fragment.activity.getApplicationContext()).getScreenSize();
			// Shorter screen side, for example 1080 for a 1080x1920 screen, so the value is the
			// same in both orientations.
			int smallestWidth = point.x > point.y ? point.y : point.x;
			// Arguments go as strings in this fixed order; boolean flags are sent as "1" when true
			// and as an empty string otherwise.
			final String buildJavascriptCall = AppHelper.buildJavascriptCall("setInitializationData",
					localizedTexts, String.valueOf(this.fragment.dateSelection.year),
					String.valueOf(this.fragment.dateSelection.month),
					String.valueOf(this.fragment.dateSelection.day), this.fragment.chartLibrary,
					Build.MODEL, this.fragment.isTablet ? "1" : "", String.valueOf(smallestWidth),
					isLandscape ? "1" : "", this.fragment.pendingFirstLoad ? "1" : "");
			// Message 1 makes the handler load the built script URL into this same WebView.
			this.handler.sendMessage(
					this.handler.obtainMessage(1, (Object) new WebViewScriptHolder(this.webView, buildJavascriptCall)));
		}
	}

	@JavascriptInterface
	public void log(final String s) {
		Log.i("javascript", s);
	}

	@JavascriptInterface
	public void provideTotal(final String totalText) {
		// Kept on the fragment so a rebuilt chart page can show the total again; message 2 copies
		// it into the visible headers.
		this.fragment.totalText = totalText;
		this.handler.sendMessage(this.handler.obtainMessage(2, (Object) totalText));
	}

	@JavascriptInterface
	public void disableZoom() {
		this.handler.sendEmptyMessage(3);
	}

	@JavascriptInterface
	public void enableZoom() {
		this.handler.sendEmptyMessage(4);
	}

	@JavascriptInterface
	public void showAll() {
		this.handler.sendEmptyMessage(6);
	}

	@JavascriptInterface
	public void showError(final String text) {
		Toast.makeText((Context) this.fragment.activity, (CharSequence) text, Toast.LENGTH_SHORT).show();
	}

	@JavascriptInterface
	public void deviceListReceived() {
		// Each WebView marks itself once. Message 7 goes out only when every registered WebView
		// has reported, and then the marks are cleared for the next round.
		this.fragment.webViewInitializer.markChecked(this.webView);
		if (this.fragment.webViewInitializer.allChecked()) {
			this.handler.sendEmptyMessage(7);
			this.fragment.webViewInitializer.uncheckAll();
		}
	}

	@JavascriptInterface
	public void webviewInitialized() {
		// Uses the same tracker as deviceListReceived; once all WebViews are ready, message 8
		// starts loading the device list.
		this.fragment.webViewInitializer.markChecked(this.webView);
		if (this.fragment.webViewInitializer.allChecked()) {
			this.handler.sendEmptyMessage(8);
			this.fragment.webViewInitializer.uncheckAll();
		}
	}

	@JavascriptInterface
	public void renderEnd(final String s) {
		// The gauge's end of render is passed on 200 ms late, bar and pie at once. Message 12 then
		// shows that chart and re-enables paging and the date buttons.
		if ("g".equals(s)) {
			this.handler.sendMessageDelayed(this.handler.obtainMessage(12, (Object) s), 200L);
		} else {
			this.handler.sendMessage(this.handler.obtainMessage(12, (Object) s));
		}
	}
}
