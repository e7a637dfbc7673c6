/*
 * Fetches a named email template for a locale as raw bytes.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.model.Context;

public interface IEmailTemplateService {
	
	byte[] getTemplateFromBackend(Context ctx, String templateName, String locale);
}
