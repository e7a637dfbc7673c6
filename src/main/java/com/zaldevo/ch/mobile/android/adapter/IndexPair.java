/*
 * Mutable pair of ints, each -1 until a caller assigns it.
 */
package com.zaldevo.ch.mobile.android.adapter;

final class IndexPair {

	public int first = -1;
	public int second = -1;
}
