/*
 * Reports an institution lookup that found nothing under the INSTITUTION_NOT_FOUND fault,
 * optionally naming the identifier in the message.
 */
package com.mellano.ch.api.exception;

public class InstitutionNotFoundException extends CHRuntimeException {
    private static final String MSG = "Institution with given Id not found: ";

    private static final long serialVersionUID = 1L;

    /**
     * Constructor
     */
    public InstitutionNotFoundException() {
        super(CHFaults.INSTITUTION_NOT_FOUND);
    }

    /**
     * ctor with institution identifier
     * 
     * @param name
     *        identifier of the institution
     */
    public InstitutionNotFoundException(String name) {
        // Plain concatenation, so a null identifier ends the message with the text "null".
        super(CHFaults.INSTITUTION_NOT_FOUND, MSG + name);
    }

}
