package com.zaldevo.ch.mobile.android.webservice;

import java.util.Comparator;

/**
 * Class with Comparator
 *
 */
class IntegerStringComparator implements Comparator<String>  {
	final GatewaySnapshot gatewaySnapshot;

	/** Constructor
	 * 
	 * @param gatewaySnapshot
	 */
	IntegerStringComparator(GatewaySnapshot gatewaySnapshot) {
		this.gatewaySnapshot = gatewaySnapshot;
	}

	/**
	 * Numbers compare by value, so "10" sorts after "9"; non-numeric or null values sort before
	 * numbers and compare equal to each other.
	 */
	public int compare(String s1, String s2) {
		int rv = -1;
		try {
			Integer first = Integer.valueOf(s1);
			// a numeric first value sorts after a non-numeric second value
			rv = 1;
			rv = first.compareTo(Integer.valueOf(s2));
		} catch (NumberFormatException e) {
			// a non-numeric first value equals a non-numeric second value
			if (rv == -1 && !isInteger(s2)) rv = 0;
		}
		return rv;
	}

	private static boolean isInteger(String s) {
		try {
			Integer.valueOf(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
