/*
 * Reports FAILED_READ_FILE. The no-argument form uses "Failed to read file" as its message.
 */
package com.mellano.ch.api.exception;

import java.text.MessageFormat;

import javax.xml.ws.WebFault;

/**
 * This exception indicates that server failed to read file
 * 
 */
@WebFault
public class FailedToReadFileException extends CHException {

    private static final String MSG = "Failed to read file : {0} reason : {1} ";

    private static final long serialVersionUID = -9082761792985376099L;

    public FailedToReadFileException() {
        super(CHFaults.FAILED_READ_FILE);
    }

    /**
     * The file name fills {0} and the reason fills {1}, so "a.csv" with a null reason gives
     * "Failed to read file : a.csv reason : null".
     */
    public FailedToReadFileException(String fileName, String reason) {
        super(CHFaults.FAILED_READ_FILE, MessageFormat.format(MSG, fileName, reason));
    }
}
