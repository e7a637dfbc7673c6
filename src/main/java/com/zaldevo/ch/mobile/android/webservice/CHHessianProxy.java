/*
 * Wraps every remote call made through the factory's proxies: the factory's listener hears the
 * method name before and after, the call's connection sits in the factory's shared map under the
 * thread's name from sendRequest until invoke ends, and each request carries a Connection header
 * taken from the factory's keepAlive flag.
 */
package com.zaldevo.ch.mobile.android.webservice;

import com.caucho.hessian.client.HessianConnection;
import com.caucho.hessian.client.HessianProxy;
import com.caucho.hessian.client.HessianServiceCallListener;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;

/**
 * Hessian proxy of CHHessianProxyFactory: reports each call to the factory's listener and
 * records the open connection while the call runs.
 */
class CHHessianProxy extends HessianProxy {
	private static final long serialVersionUID = 1L;

	private final CHHessianProxyFactory factory;

	/** Constructor
	 * 
	 * @param url
	 * @param factory
	 * @param type
	 */
	CHHessianProxy(URL url, CHHessianProxyFactory factory, Class<?> type) {
		super(url, factory, type);
		this.factory = factory;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		// Read once, so beforeCall and afterCall reach the same listener even if setCallListener
		// runs during the call.
		HessianServiceCallListener listener = factory.callListener;
		if (listener != null) {
			listener.beforeCall(method.getName());
		}
		try {
			return super.invoke(proxy, method, args);
		} finally {
			// In finally, so the entry goes even when the call throws; threads sharing one name
			// would share one entry.
			if (factory.urlConnections != null) {
				synchronized (factory.urlConnections) {
					factory.urlConnections.remove(Thread.currentThread().getName());
				}
			}
			if (listener != null) {
				listener.afterCall(method.getName());
			}
		}
	}

	@Override
	protected HessianConnection sendRequest(String methodName, Object[] args) throws IOException {
		HessianConnection connection = super.sendRequest(methodName, args);
		if (factory.urlConnections != null) {
			// Proxies on several threads share this map, so every access locks on it.
			synchronized (factory.urlConnections) {
				factory.urlConnections.put(Thread.currentThread().getName(), connection);
			}
		}
		return connection;
	}

	@Override
	protected void addRequestHeaders(HessianConnection connection) {
		super.addRequestHeaders(connection);
		// Read per request, so setKeepAlive affects later calls.
		connection.addHeader("Connection", factory.keepAlive ? "keep-alive" : "close");
	}
}
