/*
 * Generic contract for returning a shallow copy of type T.
 */
package com.mellano.ch.api.audit;

public interface Duplicateable<T> {
	public T shallowDuplicate();
}
