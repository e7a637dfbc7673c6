/*
 * Contract for messages addressed to one site by its id.
 */
package com.mellano.ch.api.message;

import com.mellano.ch.api.model.Id;

public interface ISiteMessage extends IMessage {

	Id getSiteId();

}
