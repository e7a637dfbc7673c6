/*
 * A WebView that answers matching requests from local sources and injects scripts and stylesheets
 * after each page load. Registration methods fill shared collections that
 * InterceptingWebViewClient reads: resources maps URL fragments to providers, while scripts and
 * stylesheets give the injection order. Setting a listener also registers a finishing script, so
 * the page can report back through the JavaScript bridge.
 */
package com.zaldevo.ch.mobile.android.util.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CustomizableWebView extends WebView {
	static final String TAG = CustomizableWebView.class.getSimpleName();
	
	/**
	 * Keys are substrings looked for in each request URL.
	 */
	Map<String, ResponseProvider> resources = new ConcurrentHashMap<String, ResponseProvider>();
	List<String> scripts = new ArrayList<String>();
	List<String> stylesheets = new ArrayList<String>();
	CustomizationListener listener = null;
	
	/**
	 * Read on every page finish; true by default, so injection runs until disabled.
	 */
	boolean customizing = true;
	
	public CustomizableWebView(Context context) {
		super(context);
		init();
	}

	public CustomizableWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CustomizableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}
	
	private void init() {
		getSettings().setJavaScriptEnabled(true);
		addJavascriptInterface(new CustomizableWebView$WebViewCallback(this), "__customizableWebView");
		// This goes through the override below, so even the default client is wrapped for
		// interception.
		setWebViewClient(new WebViewClient());
	}

	@Override
	public void setWebViewClient(WebViewClient client) {
		super.setWebViewClient(new InterceptingWebViewClient(this, client));
	}
	
	public void setCustomizationListener(CustomizationListener listener) {
		this.listener = listener;
		
		// The script calls the bridge after the current script completes; it is injected only
		// while the listener is non-null.
		resources.put("__customizationFinished.js", new InlineTextProvider("text/javascript", "setTimeout(function() { __customizableWebView.onCustomizationFinished(); }, 0);"));
	}
	
	public final void disableCustomization() {
		customizing = false;
	}
	
	public final void enableCustomization() {
		customizing = true;
	}
	
    public final void addScript(String filename){
        scripts.add(filename);
        resources.put(filename, new AssetScriptProvider(this, filename));
    }
    
    public final void addStylesheet(String filename) {
    	stylesheets.add(filename);
    	
    	// The same name serves as both the URL fragment and the asset path.
    	addCssAsset(filename, filename);
    }
    
    public final void addCssAsset(String loadCssPath, String filename) {
        resources.put(loadCssPath, new AssetStyleProvider(this, filename));
    }
    
    public final void addRawImage(String key, int resourceId) {
        resources.put(key, new RawImageProvider(this, resourceId));
    }
    
    final WebResourceResponse openAsset(String mime, String filename) {
    	InputStream is = null;
		try {
			is = getContext().getAssets().open(filename);
		} catch (IOException e) {
			e.printStackTrace();
		}
        // If the asset cannot be opened, the exception is printed and the response carries a null
        // stream.
        return new WebResourceResponse(mime, "utf-8", is);
    }
}
