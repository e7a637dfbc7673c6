/*
 * Abstract source of an int count that subclasses supply through getCount.
 */
package com.zaldevo.ch.mobile.android.fragment;

abstract class CountSource {
	public abstract int getCount();
}
