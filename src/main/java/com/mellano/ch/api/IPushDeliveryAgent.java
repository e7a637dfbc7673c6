/*
 * Declares push publication for four message kinds (site, user, customer gateway and technical)
 * plus log records. Every method declares the checked MessagePublishingException, so a caller must
 * handle a failed publish on each path.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.exception.MessagePublishingException;
import com.mellano.ch.api.message.ICustomerGatewayMessage;
import com.mellano.ch.api.message.ISiteMessage;
import com.mellano.ch.api.message.ITechnicalMessage;
import com.mellano.ch.api.message.IUserMessage;
import com.mellano.ch.api.model.LogRecord;

public interface IPushDeliveryAgent {

	/**
	 * The customer variant takes an ISiteMessage.
	 */
	void publishCustomerMessage(ISiteMessage message) throws MessagePublishingException;

	void publishUserMessage(IUserMessage message) throws MessagePublishingException;

	void publishCustomerGatewayMessage(ICustomerGatewayMessage message)
			throws MessagePublishingException;

	void publishTechnicalMessage(ITechnicalMessage message) throws MessagePublishingException;

	/**
	 * Log records go through the generic publish name rather than a typed publishXMessage method.
	 */
	void publish(LogRecord logRecord) throws MessagePublishingException;
}
