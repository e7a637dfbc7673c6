package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.enums.ProductGroup;

/**
 * Wraps getDevicesByProductGroup for the thermostats, inactive ones included, so the box's executor
 * can run it.
 */
final class DeviceListRequest implements M2MBoxCallback {
	private M2MBox box;

	DeviceListRequest( M2MBox box ) {
		this.box = box;
	}

	@Override
	public final M2MBoxResponse execute() throws GenericServiceException {
		return box.getDevicesByProductGroup( ProductGroup.Thermostats, false );
	}
}
