/*
 * Orders history device entries by name, lowercasing both names and comparing them with a collator
 * for the locale held in M2MBox.mLocale when the comparator is built.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.webservice.M2MBox;

import java.text.Collator;
import java.util.Comparator;

final class CaseInsensitiveComparator implements Comparator {
	private Collator collator = Collator.getInstance( M2MBox.mLocale );
	
	CaseInsensitiveComparator() {
		// Secondary strength still tells accented letters apart but ignores case.
		collator.setStrength( Collator.SECONDARY );
	}

	@Override
	public final int compare( Object first, Object second ) {
		return collator.compare( ( ( HistoryDeviceEntry ) first ).name.toLowerCase(), ( ( HistoryDeviceEntry ) second ).name.toLowerCase() );
	}
}
