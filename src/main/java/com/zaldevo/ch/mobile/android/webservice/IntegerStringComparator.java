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
	 * Numbers compare by value, so "10" sorts after "9"; a non-numeric or null first value always
	 * gives -1.
	 */
	public int compare(String s1, String s2) {
		int rv = -1;
		try {
			Integer first = Integer.valueOf(s1);
			// a numeric first value sorts after a non-numeric second value
			rv = 1;
			rv = first.compareTo(Integer.valueOf(s2));
		} catch (NumberFormatException e) {}
		return rv;
	}
}
