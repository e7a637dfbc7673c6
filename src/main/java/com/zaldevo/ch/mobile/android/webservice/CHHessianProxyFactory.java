package com.zaldevo.ch.mobile.android.webservice;

import com.caucho.hessian.client.HessianProxyFactory;
import com.caucho.hessian.client.HessianServiceCallListener;
import com.caucho.hessian.io.HessianRemoteObject;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * Hessian proxy factory whose proxies keep the connection alive or not, record the connection of
 * a running call under the name of its thread and report each call to a listener.
 */
class CHHessianProxyFactory extends HessianProxyFactory {

	boolean keepAlive = false;

	/** Connection of each running call, by thread name; null to record none. */
	HashMap urlConnections = null;

	HessianServiceCallListener callListener = null;

	public void setKeepAlive(boolean keepAlive) {
		this.keepAlive = keepAlive;
	}

	/**
	 * Applies to every HTTP connection opened from then on.
	 */
	public void setFollowRedirects(boolean followRedirects) {
		HttpURLConnection.setFollowRedirects(followRedirects);
	}

	public void setUrlConnections(HashMap urlConnections) {
		this.urlConnections = urlConnections;
	}

	public void setCallListener(HessianServiceCallListener callListener) {
		this.callListener = callListener;
	}

	@Override
	public Object create(Class<?> api, URL url, ClassLoader loader) {
		if (api == null) {
			throw new NullPointerException("api must not be null for HessianProxyFactory.create()");
		}
		InvocationHandler handler = new CHHessianProxy(url, this, api);
		return Proxy.newProxyInstance(loader, new Class[] { api, HessianRemoteObject.class }, handler);
	}
}
