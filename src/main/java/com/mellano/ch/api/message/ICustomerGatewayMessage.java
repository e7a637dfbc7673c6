/*
 * Contract for messages that belong to a single gateway id.
 */
package com.mellano.ch.api.message;

import com.mellano.ch.api.model.Id;

public interface ICustomerGatewayMessage extends IMessage {

	public Id getGatewayId();

}
