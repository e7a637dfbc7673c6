/*
 * Keeps a checked flag per object in a HashMap keyed by equals and hashCode; objects start
 * unchecked on register and allChecked needs every flag set.
 */
package com.zaldevo.ch.mobile.android.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Tracks whether each registered object has been checked.
 */
public class InputErrorTracker {
	private HashMap checkStates = new HashMap();
	
	public void register(Object ob2Register) {
		// Registering again resets an object to unchecked.
		checkStates.put(ob2Register, Boolean.FALSE);
	}
	public final void markChecked(Object checkedObj) {
		// An object never registered is added here as already checked.
		checkStates.put(checkedObj, Boolean.TRUE);
	}
	public final boolean allChecked() {
		Set set = checkStates.entrySet();
		Iterator i = set.iterator();
		while(i.hasNext()){
			java.util.Map.Entry me = (java.util.Map.Entry)i.next();
			if(!(Boolean)me.getValue()) return false;
		}
		// An empty tracker reports true.
		return true;
	}
	public final void uncheckAll() {
		Iterator i = checkStates.keySet().iterator();
		while(i.hasNext()){
			Object key = i.next();
			checkStates.put(key, Boolean.FALSE);
		}
	}
}
