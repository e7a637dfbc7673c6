/*
 * Signals an attempt to modify an object that has already been published, under the
 * PUBLISHED_OBJECT_MODIFICATION fault code, with an optional caller message.
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

@WebFault
public class PublishedObjectModificationException extends CHException {

	private static final long serialVersionUID = -2990087077934538548L;

	public PublishedObjectModificationException() {
        super(CHFaults.PUBLISHED_OBJECT_MODIFICATION);
    }

    public PublishedObjectModificationException(String message) {
        super(CHFaults.PUBLISHED_OBJECT_MODIFICATION, message);
    }

}
