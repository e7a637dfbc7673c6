/*
 * Declares one method that accepts any Serializable value for publishing.
 */
package com.mellano.ch.api;

import java.io.Serializable;

public interface IPublishLog {
	void publishLog(Serializable serializable);
}
