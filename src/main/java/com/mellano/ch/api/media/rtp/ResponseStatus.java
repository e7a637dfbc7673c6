/*
 * Outcome of an operation, with one test method for each of its two values.
 */
package com.mellano.ch.api.media.rtp;

public enum ResponseStatus {
    SUCCESS, FAIL;

    public boolean isSuccess() {
        return this.equals(SUCCESS);
    }
    public boolean isFailed() {
        return this.equals(FAIL);        
    }
}
