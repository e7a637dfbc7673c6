/*
 * Holds one reference ID string with a getter and setter.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;

public class PostOrder implements Serializable {
    private static final long serialVersionUID = 4233102626047957302L;
    /**
     * Has no access modifier, so same-package code can read or write it directly.
     */
    String referenceID;

    public String getReferenceID() {
        return referenceID;
    }

    public void setReferenceID(final String referenceID) {
        this.referenceID = referenceID;
    }
}
