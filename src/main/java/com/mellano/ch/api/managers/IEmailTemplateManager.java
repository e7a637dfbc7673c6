/*
 * Fetches an email template as raw bytes by template and instance name.
 */
package com.mellano.ch.api.managers;

import java.io.IOException;

public interface IEmailTemplateManager {
    byte[] getTemplateFromBackend(String templateName, String instanceName) throws IOException;
}
