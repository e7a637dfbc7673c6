/*
 * Publishes messages of four interface types (user, customer gateway, site, technical) as well as
 * log records. Every method returns nothing and signals failure only through
 * MessagePublishingException.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.exception.MessagePublishingException;
import com.mellano.ch.api.message.ICustomerGatewayMessage;
import com.mellano.ch.api.message.ISiteMessage;
import com.mellano.ch.api.message.ITechnicalMessage;
import com.mellano.ch.api.message.IUserMessage;
import com.mellano.ch.api.model.LogRecord;

public interface IMessagePublishingService {

    void publishUserMessage(IUserMessage userMessage) throws MessagePublishingException;

    void publishCustomerGatewayMessage(ICustomerGatewayMessage customerGatewayMessage)
            throws MessagePublishingException;

    void publishSiteMessage(ISiteMessage siteMessage) throws MessagePublishingException;

    /**
     * The log variant is named plain publish and takes a concrete LogRecord rather than a message
     * interface.
     */
    void publish(LogRecord logRecord) throws MessagePublishingException;

    void publishTechnicalMessage(ITechnicalMessage technicalMessage) throws MessagePublishingException;

}
