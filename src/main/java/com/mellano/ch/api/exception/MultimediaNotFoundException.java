package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

/**
 * When multimedia entity was not found 
 */
@WebFault
public class MultimediaNotFoundException extends CHException {
	
    private static final long serialVersionUID = 1L;
    
    
    /**
     * Constructor
     */
    public MultimediaNotFoundException() {
        super(CHFaults.MULTI_MEDIA_NOT_FOUND);
    }
    
    /**
     * 
     * Constructor with message
     * @param message get message.
     */
    public MultimediaNotFoundException(String message) {
        // The caller's text is passed as is; the fault is MULTI_MEDIA_NOT_FOUND for either
        // constructor.
        super(CHFaults.MULTI_MEDIA_NOT_FOUND, message);
    }
	


}
