/*
 * Wraps a partition configuration update as an M2MBoxCallback; RenamePartitionThread uses it to
 * send a new display name to the Box.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.ArmingPartition;

final class RenamePartitionCallback implements M2MBoxCallback
{
	private M2MBox boxApi;
	private ArmingPartition configPartition;

	RenamePartitionCallback(M2MBox boxApi, ArmingPartition partition)
	{
		this.boxApi = boxApi;
		this.configPartition = partition;
	}

	@Override
	public M2MBoxResponse execute() throws GenericServiceException
	{
		// Sends the whole partition, so any other field already changed on it goes along.
		return this.boxApi.updateGatewayPartitions( configPartition );
	}
}
