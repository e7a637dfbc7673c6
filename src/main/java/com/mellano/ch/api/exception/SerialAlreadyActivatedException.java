/*
 * Signals that a device serial was already activated, under the BOX_ALREADY_ACTIVATED fault code.
 */
package com.mellano.ch.api.exception;

/**
 * Exception in case CPE was already activated
 */
public class SerialAlreadyActivatedException extends CHRuntimeException {

	private static final long serialVersionUID = 5320532193791321277L;

	public SerialAlreadyActivatedException() {
        super(CHFaults.BOX_ALREADY_ACTIVATED);
    }

    public SerialAlreadyActivatedException(String message) {
        super(CHFaults.BOX_ALREADY_ACTIVATED, message);
    }

    public SerialAlreadyActivatedException(String message, Throwable cause) {
        super(CHFaults.BOX_ALREADY_ACTIVATED, message, cause);
    }

    /**
     * The cause-only form wraps a lower-level failure and keeps the BOX_ALREADY_ACTIVATED code.
     */
    public SerialAlreadyActivatedException(Throwable cause) {
        super(CHFaults.BOX_ALREADY_ACTIVATED, cause);
    }
}
