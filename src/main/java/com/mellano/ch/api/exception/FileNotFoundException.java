package com.mellano.ch.api.exception;

import java.text.MessageFormat;

/**
 * Exception thrown when requested file is not found
 */
public class FileNotFoundException extends CHRuntimeException {

    private static final String MSG = "File {0} does not exist";
    private static final long serialVersionUID = 1L;

    /**
     * Constructor
     */
    public FileNotFoundException() {
        // Every instance carries FILE_NOT_FOUND; this form adds no file name or message.
        super(CHFaults.FILE_NOT_FOUND);
    }

    /**
     * Constructor
     * 
     * @param fileName
     *         name of missing file
     */
    public FileNotFoundException(String fileName) {
        // The name is inserted as is, e.g. "a.csv" gives "File a.csv does not exist"; a null name
        // prints as "null".
        super(CHFaults.FILE_NOT_FOUND, MessageFormat.format(MSG, fileName));
    }


}
