/*
 * Root message contract: serializable, and each message reports its type.
 */
package com.mellano.ch.api.message;

import java.io.Serializable;

public interface IMessage extends Serializable {

	MessageType getMessageType();

}
