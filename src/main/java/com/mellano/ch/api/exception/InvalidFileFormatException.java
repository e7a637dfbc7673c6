/*
 * Rejects an uploaded file whose format is wrong under the INVALID_FILE_FORMAT fault; when given
 * the required CSV header, it puts that header both in the message and in a field that callers can
 * read back.
 */
package com.mellano.ch.api.exception;

import java.text.MessageFormat;
import java.util.Arrays;

/**
 * Exception thrown when invalid file format uploaded
 */
public class InvalidFileFormatException extends CHException {
    
    private static final String MSG = "Invalid file format, expected CSV file with header {0}";
    private static final long serialVersionUID = 1L;
    
    private String expectedHeader = null;

    /**
     * Constructor
     */
    public InvalidFileFormatException() {
        super(CHFaults.INVALID_FILE_FORMAT);
    }
    
    /**
     * Constructor
     * 
     * @param requiredHeader
     *         required file header
     */
    public InvalidFileFormatException(String[] requiredHeader) {
        super(CHFaults.INVALID_FILE_FORMAT, MessageFormat.format(MSG, Arrays.toString(requiredHeader)));
        // Stores the same Arrays.toString form used in the message, so {"id","name"} becomes "[id,
        // name]".
        expectedHeader = Arrays.toString(requiredHeader);
    }
    
    /**
     * Returns null when the no-argument constructor was used.
     */
    public String getExpectedHeader() {
        return expectedHeader;
    }

}
