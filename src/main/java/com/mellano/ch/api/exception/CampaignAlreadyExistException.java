package com.mellano.ch.api.exception;

import java.text.MessageFormat;

/**
 * This exception indicates that campaign with given name already exist
 * in the system
 */
public class CampaignAlreadyExistException extends CHException {

    /**
     * MessageFormat treats an apostrophe as a quote, so any apostrophe added to this pattern must
     * be doubled.
     */
    private static final String MSG = "Campaign with name {0} already exist";

    private static final long serialVersionUID = 1L;

    public CampaignAlreadyExistException() {
        super(CHFaults.CAMPAIGN_ALREADY_EXIST);
    }

    public CampaignAlreadyExistException(String name) {
        // A null name is rendered as the text "null".
        super(CHFaults.CAMPAIGN_ALREADY_EXIST, MessageFormat.format(MSG, name));
    }

}
