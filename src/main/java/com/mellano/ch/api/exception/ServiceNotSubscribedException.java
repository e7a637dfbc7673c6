/*
 * Unchecked fault for a service that is not subscribed; the offer id is appended by plain
 * concatenation, so offerId "42" gives "Service not subscribed: 42" and null gives "Service not
 * subscribed: null".
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

@WebFault
public class ServiceNotSubscribedException extends CHRuntimeException {

    private static final long serialVersionUID = 1L;

    private static final String MSG = "Service not subscribed: ";	

    public ServiceNotSubscribedException() {
        super(CHFaults.SERVICE_NOT_SUBSCRIBED);
    }

    public ServiceNotSubscribedException(String offerId) {
        super(CHFaults.SERVICE_NOT_SUBSCRIBED, MSG + offerId);
    }

}
