/*
 * Serializable marker type that, unlike IMessage, requires no message type.
 */
package com.mellano.ch.api.message;

import java.io.Serializable;

public interface ITechnicalMessage extends Serializable {

}
