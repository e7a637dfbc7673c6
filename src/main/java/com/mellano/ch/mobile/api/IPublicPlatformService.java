/*
 * Declares two reads with no arguments, for configuration properties and event types, each
 * returned in its own response type.
 */
package com.mellano.ch.mobile.api;

import com.mellano.ch.mobile.api.model.response.EventTypeResponse;
import com.mellano.ch.mobile.api.model.response.PropertyAttributesResponse;

public interface IPublicPlatformService
{

	public PropertyAttributesResponse getConfigurationProperties();

	public EventTypeResponse getEventTypes();

}
