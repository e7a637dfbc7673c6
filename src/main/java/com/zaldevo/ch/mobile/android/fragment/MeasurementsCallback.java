package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.mobile.api.model.MobileHomeMeasurementsRequest;

/**
 * Callback to be executed to load single value measurements.
 */
final class MeasurementsCallback implements M2MBoxCallback
{
	//region Fields
	/**
	 * Box access helper.
	 */
	private M2MBox box;
	
	/**
	 * The request data.
	 */
	private MobileHomeMeasurementsRequest request;
	//endregion
	
	//region Constructor
	/**
	 * Callback to be executed to load single value measurements.
	 * @param box Box access helper.
	 * @param request The request data.
	 */
	MeasurementsCallback(M2MBox box, MobileHomeMeasurementsRequest request)
	{
		// The box and request are held until execute is called.
		this.box = box;
		this.request = request;
	}
	//endregion
	
	@Override
	public final M2MBoxResponse execute() throws GenericServiceException
	{
		// The request is passed on unchanged. Service failures reach the caller of execute as
		// GenericServiceException.
		return box.getSingleValueMeasurements(this.request);
	}
}
