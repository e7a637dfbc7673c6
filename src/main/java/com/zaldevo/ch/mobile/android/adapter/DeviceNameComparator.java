package com.zaldevo.ch.mobile.android.adapter;

import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.mellano.ch.api.model.CustomerDevice;

import java.text.Collator;
import java.util.Comparator;

final class DeviceNameComparator
	implements Comparator<CustomerDevice> {

	private Collator collator;
	
	/**
	 * Constructor.
	 */
	public DeviceNameComparator() {
		// SECONDARY strength tells accents apart and ignores case. The names are lowercased as
		// well.
		this.collator = Collator.getInstance(M2MBox.mLocale);
		this.collator.setStrength(Collator.SECONDARY);
	}
	
	public final int compareByName(CustomerDevice lhs, CustomerDevice rhs) {
		// Any failure, such as a null name, ranks the pair as equal instead of throwing out of a
		// sort.
		try {
			return collator.compare(lhs.getName().toLowerCase(), rhs.getName().toLowerCase());
		} catch(Exception e) {
			return 0;
		}
	}

	@Override
	public final int compare(CustomerDevice lhs, CustomerDevice rhs) {
		return compareByName((CustomerDevice) lhs, (CustomerDevice) rhs);
	}

}
