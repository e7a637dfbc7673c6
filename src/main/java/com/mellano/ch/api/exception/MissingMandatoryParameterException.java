/*
 * Signals a request that lacks a mandatory parameter under the MANDATORY_PARAMETER_MISSING fault,
 * keeping the parameter name in a mutable field alongside the message.
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

/**
 * exception received from the client when missing mandatory parameter in request.
 * 
 */
@WebFault
public class MissingMandatoryParameterException extends CHRuntimeException {

    private static final String MISS_PARAM = "Missing mandatory parameter: ";
    private static final long serialVersionUID = 1L;
    
    private String paramName = null;

    public MissingMandatoryParameterException() {
        super(CHFaults.MANDATORY_PARAMETER_MISSING);
    }
    
    public MissingMandatoryParameterException(String paramName) {
        super(CHFaults.MANDATORY_PARAMETER_MISSING, MISS_PARAM + paramName);
        // The field is set apart from the message, so a later setParamName changes what
        // getParamName returns but not the message already built.
        this.paramName = paramName;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

}
