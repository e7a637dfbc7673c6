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
		// A null name sorts first; any other failure ranks the pair as equal instead of throwing
		// out of a sort.
		try {
			String lName = lhs.getName();
			String rName = rhs.getName();
			if (lName == null || rName == null) {
				return lName == null ? (rName == null ? 0 : -1) : 1;
			}
			return collator.compare(lName.toLowerCase(), rName.toLowerCase());
		} catch(Exception e) {
			return 0;
		}
	}

	@Override
	public final int compare(CustomerDevice lhs, CustomerDevice rhs) {
		return compareByName(lhs, rhs);
	}

}
