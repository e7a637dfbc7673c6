/*
 * Signals that video on demand is refused, under the VIDEO_ON_DEMAND_NOT_ALLOWED code, with a
 * message that names either a device or a gateway.
 */
package com.mellano.ch.api.exception;

import com.mellano.ch.api.model.Id;

import java.text.MessageFormat;

import javax.xml.ws.WebFault;

@WebFault
public class VODNotAllowedException extends CHException {

	private static final String MSG = "Video on demand is not allowed on gateway : {0}";
	private static final String MSG2 = "Video on demand is not allowed on device : {0}";

	private static final long serialVersionUID = 1L;

	/**
	 * @param devicename
	 */
	public VODNotAllowedException(String devicename) {
		// A String argument chooses the device wording in MSG2, and an Id argument chooses the
		// gateway wording in MSG.
		super(CHFaults.VIDEO_ON_DEMAND_NOT_ALLOWED, MessageFormat.format(MSG2, devicename));
	}

	/**
	 * @param gatewayId
	 */
	public VODNotAllowedException(Id gatewayId) {
		super(CHFaults.VIDEO_ON_DEMAND_NOT_ALLOWED, MessageFormat.format(MSG, gatewayId));
	}
}
