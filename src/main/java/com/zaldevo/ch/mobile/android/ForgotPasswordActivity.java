/*
 * Hosts the server's password-recovery page in a customised WebView. onCreate fixes the
 * orientation, hides the action bar and attaches a keyboard layout listener. It then picks the URL
 * and configures the WebView with JavaScript, the app bridge, injected script, styles and images,
 * and its clients before loading. The URL is a deep link only if that link targets the configured
 * server; otherwise it is the default page. Visibility changes are posted to the UI thread through
 * WebViewVisibilityRunnable. onDestroy detaches the listener and clears every cookie, so each
 * visit starts without the earlier web session.
 */
package com.zaldevo.ch.mobile.android;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.util.webview.CustomizableWebView;

public class ForgotPasswordActivity extends CHBaseActivity{
	/**
	 * Also used as the log tag by the JavaScript bridge.
	 */
	static final String TAG = ForgotPasswordActivity.class.getSimpleName();
	CustomizableWebView webView;
	View loadingOverlay;
	AlertDialog dialog;
	private String url;
	boolean pageLoaded = false;
	/**
	 * Kept so that onDestroy can detach the same instance it attached.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener layoutListener = null;
	boolean keyboardVisible = false;
	
	// posts showing the web view (hiding the loading overlay) to the UI thread
	void postShowWebView(){
		runOnUiThread(new WebViewVisibilityRunnable(this, false));
	}
	
	// posts hiding the web view behind the loading overlay to the UI thread
	void postHideWebView(){
		runOnUiThread(new WebViewVisibilityRunnable(this, true));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Tablets may turn between both landscape directions, while other devices stay in
		// portrait.
		setRequestedOrientation(UiUtils.isTablet(this) ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		ActionBar bar = getSupportActionBar();
		// getSupportActionBar must be non-null here; the bar is stripped and hidden, so the page
		// fills the screen.
		bar.setBackgroundDrawable(null);
		bar.setDisplayShowHomeEnabled(false);
		bar.setDisplayShowTitleEnabled(false);
		bar.hide();
		
		setContentView(R.layout.forgot_password);
		
		View root = findViewById(R.id.main_root);
		View mask = findViewById(R.id.main_screen_mask);
		
		// The listener is attached only when the root view exists, which leaves layoutListener
		// null otherwise.
		if(root != null){
			layoutListener  = new KeyboardLayoutListener(this,root,mask);
			root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
		}
				
		/// check if we are using deep linking
		String serverUrl = AppHelper.buildServerUrl(this, "/selfcare/password-recovery.xhtml");
		Intent intent = getIntent();
		// A deep link is used only when it points at the configured server; any other data falls
		// back to the default recovery page.
		if ( intent.getData() != null && isServerUri(intent.getData(), Uri.parse(serverUrl)) ) {
			url = intent.getData().toString();
		}
		else{
			url = serverUrl;
		}
		Log.d(TAG,"Loading " + url);
		
		loadingOverlay = findViewById(R.id.loadingOverlay);
		webView = (CustomizableWebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true); //javascript is required
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setDomStorageEnabled(true);
		// The page's scripts reach onLoadError and getLocalizedString through the name app.
		webView.addJavascriptInterface(new ForgotPasswordActivity$JSInterface(this), "app");
		webView.setOnLongClickListener(new ConsumeLongClickListener());
		webView.addScript("forgotPassword.js");
		webView.addCssAsset("customStyles.css", "forgotPassword.css");
		webView.addRawImage("refresh1.png", R.drawable.clear_filter);
		webView.addRawImage("home.png", R.drawable.icon_home_security_only);
		webView.addRawImage("radio_unchecked.png", R.drawable.radiobtn_unchecked);
		webView.addRawImage("radio_checked.png", R.drawable.radiobtn_checked);
		webView.addRawImage("radio_disabled.png", R.drawable.radiobtn_unchecked_disabled);
		// AppHelper receives the WebView's customization callbacks.
		webView.setCustomizationListener(new AppHelper(this));
		webView.setWebViewClient(new ForgotPasswordWebViewClient(this));
		webView.setWebChromeClient(new NotFoundChromeClient(this));
		webView.loadUrl(url);
	}
	
	// true if the link points to the same scheme, host and port as the configured server
	private static boolean isServerUri(Uri uri, Uri server){
		// Only scheme, host and port are compared, not the path. A link with an explicit port 443
		// does not match a server URL without a port, because getPort gives -1 for the latter.
		return uri.getScheme() != null && uri.getScheme().equalsIgnoreCase(server.getScheme())
				&& uri.getHost() != null && uri.getHost().equalsIgnoreCase(server.getHost())
				&& uri.getPort() == server.getPort();
	}
	
	@Override
	@SuppressLint("NewApi")
	protected void onDestroy(){
		super.onDestroy();
		View root = findViewById(R.id.main_root);
		
		if (layoutListener != null){
			if (root != null){
				// removeOnGlobalLayoutListener exists from Jelly Bean on; older releases only have
				// the removeGlobalOnLayoutListener spelling.
				int sdk = Build.VERSION.SDK_INT;
				if (sdk >= Build.VERSION_CODES.JELLY_BEAN) {
					root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
				} else {
					root.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
				}
			}
			// Nulled so that a second pass through this code removes nothing.
			layoutListener = null;
		}
		
		// clear cookies
		Log.d(TAG, "Clearing cookies");
		int sdk = android.os.Build.VERSION.SDK_INT;
		// From API 22 the asynchronous removeAllCookies is followed by flush to persist the
		// change; older releases wrap removal in a CookieSyncManager sync.
		if (sdk >= Build.VERSION_CODES.LOLLIPOP_MR1) {
			CookieManager.getInstance().removeAllCookies(null);
			CookieManager.getInstance().flush();
		} else {
			CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(this);
			cookieSyncMngr.startSync();
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.removeAllCookie();
			cookieManager.removeSessionCookie();
			cookieSyncMngr.stopSync();
			cookieSyncMngr.sync();
		}
	}
}
