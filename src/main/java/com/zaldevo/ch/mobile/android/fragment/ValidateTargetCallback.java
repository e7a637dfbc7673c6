/*
 * Checks a notification target through M2MBox. execute passes the target captured at construction
 * to isValidNotificationTarget and returns that response, and any GenericServiceException
 * propagates to whoever runs the callback.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.EventNotificationTarget;

final class ValidateTargetCallback implements M2MBoxCallback {

	private M2MBox m2mBox;
	private EventNotificationTarget target;

	public ValidateTargetCallback(M2MBox m2mBox, EventNotificationTarget target) {
		this.m2mBox = m2mBox;
		this.target = target;
	}

	@Override
	public M2MBoxResponse execute() throws GenericServiceException {
		return m2mBox.isValidNotificationTarget(target);
	}

}
