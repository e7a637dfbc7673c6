/*
 * Wraps an arming mode change so an M2MBox executor can run it; execute passes the stored
 * partition to setArmingMode and returns that response, sending the same partition object on each
 * call.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.ArmingPartition;

final class SetArmingModeCallback implements M2MBoxCallback
{
	private M2MBox box;
	private ArmingPartition partition;

	SetArmingModeCallback(M2MBox m2mbox, ArmingPartition armingPartition)
	{
		box = m2mbox;
		partition = armingPartition;
	}

	@Override
	public final M2MBoxResponse execute() throws GenericServiceException
	{
		return box.setArmingMode(partition);
	}
}
