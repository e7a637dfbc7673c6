/*
 * Site message that also carries a user id and a user-site id.
 */
package com.mellano.ch.api.message;

import com.mellano.ch.api.model.Id;

public interface IUserMessage extends ISiteMessage {

	Id getUserId();

	Id getUserSiteId();
}
