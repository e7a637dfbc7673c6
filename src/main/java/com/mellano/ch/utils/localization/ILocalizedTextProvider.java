/*
 * Maps an entity and a string value to localized text.
 */
package com.mellano.ch.utils.localization;

public interface ILocalizedTextProvider {
	String getLocalizedText(Object entity, String value);
}
