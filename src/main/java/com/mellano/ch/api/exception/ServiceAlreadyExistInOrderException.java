/*
 * Unchecked fault raised when a service code was already picked or ordered; the code is kept on
 * the exception so a caller can read it back through getServiceCode.
 */
package com.mellano.ch.api.exception;

import java.text.MessageFormat;

import javax.xml.ws.WebFault;

@WebFault
public class ServiceAlreadyExistInOrderException extends CHRuntimeException {

    private static final long serialVersionUID = 2565431032321017174L;
    
    private static final String MSG = "Service {0} was already picked or ordered";

    private String serviceCode;
    
    public ServiceAlreadyExistInOrderException() {
        super(CHFaults.SERVICE_ALREADY_EXIST_IN_ORDER);
    }
    
    /**
     * For code "X1" the message becomes "Service X1 was already picked or ordered"; the
     * no-argument constructor leaves serviceCode null.
     */
    public ServiceAlreadyExistInOrderException(String serviceCode) {
        super(CHFaults.SERVICE_ALREADY_EXIST_IN_ORDER,MessageFormat.format(MSG, serviceCode));
        this.serviceCode = serviceCode;
    }
    
    public String getServiceCode(){
        return this.serviceCode;
    }

}
