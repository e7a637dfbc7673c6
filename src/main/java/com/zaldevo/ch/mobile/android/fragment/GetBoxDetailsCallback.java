/*
 * Wraps a gateway box details request so an M2MBox executor can run it; execute delegates to
 * getBoxDetails with true and returns that response unchanged.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class GetBoxDetailsCallback implements M2MBoxCallback
{
	private M2MBox box;

	GetBoxDetailsCallback(M2MBox m2mbox)
	{
		box = m2mbox;
	}

	@Override
	public final M2MBoxResponse execute() throws GenericServiceException
	{
		return box.getBoxDetails(true);
	}
}
