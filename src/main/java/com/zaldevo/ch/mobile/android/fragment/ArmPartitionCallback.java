/*
 * Wraps the request that sets a partition's arming mode as an M2MBoxCallback, which
 * PartitionArmingThread hands to executor.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.ArmingPartition;

final class ArmPartitionCallback implements M2MBoxCallback
{
	private M2MBox boxApi;
	private ArmingPartition partition;

	ArmPartitionCallback(M2MBox boxApi, ArmingPartition partition)
	{
		this.boxApi = boxApi;
		this.partition = partition;
	}

	@Override
	public M2MBoxResponse execute()throws GenericServiceException
	{
		// The response only acknowledges the request; the arming thread polls afterwards to
		// confirm the mode.
		return this.boxApi.setArmingMode( partition );
	}
}
