/*
 * Pairs a WebView with a JavaScript string so one handler message can carry both; there are no
 * setters after construction.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.webkit.WebView;

final class WebViewScriptHolder
{
	private WebView webView;
	private String script;

	public WebViewScriptHolder( WebView webView, String script )
	{
		this.webView = webView;
		this.script = script;
	}
	
	public final WebView getWebView()
    {
    	return webView;
    }

	
	public final String getScript()
    {
    	return script;
    }
}
