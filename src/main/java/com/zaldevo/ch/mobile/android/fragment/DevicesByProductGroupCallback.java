package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.enums.ProductGroup;

/**
 * Callback to be executed to load the devices of a group.
 */
final class DevicesByProductGroupCallback implements M2MBoxCallback
{
	//region Fields
	/**
	 * Box access helper.
	 */
	private M2MBox box;
	//endregion
	
	//region Constructor
	/**
	 * Callback to be executed to load the devices of a group.
	 * @param box Box access helper.
	 */
	DevicesByProductGroupCallback(M2MBox box)
	{
		this.box = box;
	}
	//endregion
	
	@Override
	public final M2MBoxResponse execute() throws GenericServiceException
	{
		// Always asks for the Energy product group with the flag set to true. Service failures
		// reach the caller as GenericServiceException.
		return box.getDevicesByProductGroup(ProductGroup.Energy, true);
	}
}
