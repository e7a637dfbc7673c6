package com.zaldevo.ch.mobile.android.util;

import com.mellano.ch.api.model.VideoRecord;

import java.util.Comparator;

/**
 * Orders VideoRecord objects by their date, newest first.
 */
public final class RecordDateComparator implements Comparator {

	@Override
	public final int compare(Object o1, Object o2) {
		return compareDates((VideoRecord) o1, (VideoRecord) o2);
	}
	
	/**
	 * Reversed operands give newest-first order; records without a date sort last, and any other
	 * exception leaves 0, so those records compare equal.
	 */
	private static int compareDates(VideoRecord oldObj, VideoRecord newObj) {
		int retVal = 0;
		// Compare the date values
		try {
			if (oldObj.getDate() == null || newObj.getDate() == null) {
				retVal = (oldObj.getDate() == null ? 1 : 0) - (newObj.getDate() == null ? 1 : 0);
			} else {
				retVal = newObj.getDate().compareTo(oldObj.getDate());
			}
		} 
		// dates that can't be compared leave the records equal
		catch (Exception e) {
			// do nothing
		}

		return retVal;
	}
	
}
