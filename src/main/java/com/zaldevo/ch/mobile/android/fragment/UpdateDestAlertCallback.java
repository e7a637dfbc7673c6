/*
 * Wraps an updateDestAlertList call as an M2MBoxCallback. execute sends the list captured at
 * construction and returns the response, and any GenericServiceException goes to whoever runs the
 * callback.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

import java.util.List;

final class UpdateDestAlertCallback implements M2MBoxCallback {

	private M2MBox box;
	private List list;
	
	UpdateDestAlertCallback(M2MBox box, List list) {
		this.box = box;
		this.list = list;
	}

	@Override
	public M2MBoxResponse execute() throws GenericServiceException {
		return box.updateDestAlertList(list);
	}

}
