/*
 * Declares a listener with two hooks, each receiving a method name as a string.
 */
package com.caucho.hessian.client;

public interface HessianServiceCallListener {

	void beforeCall(String methodName);

	void afterCall(String methodName);

}
