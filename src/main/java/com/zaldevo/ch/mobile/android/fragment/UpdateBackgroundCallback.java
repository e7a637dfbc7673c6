/*
 * Wraps a partition configuration update as an M2MBoxCallback; SetBackgroundThread uses it to
 * store a new background picture name on the Box.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.ArmingPartition;

final class UpdateBackgroundCallback implements M2MBoxCallback
{
	private M2MBox boxApi;
	private ArmingPartition configPartition;

	UpdateBackgroundCallback(M2MBox boxApi, ArmingPartition partition)
	{
		this.boxApi = boxApi;
		this.configPartition = partition;
	}

	@Override
	public M2MBoxResponse execute() throws GenericServiceException
	{
		// Same Box call as RenamePartitionCallback; only the fields set on the partition
		// beforehand differ.
		return this.boxApi.updateGatewayPartitions( configPartition );
	}
}
