package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.MissingMandatoryParameterException;

import java.util.Properties;

/**
 * Configuration is exchanged as java.util.Properties, so every key and value is a String. Keys
 * follow the dotted form described on removeConfigurationProperty, for example
 * configuration.dealerBackoffice.SMSLimit. getConfigurationProperties takes a subscreen type,
 * while loadConfiguration takes no argument. The store and remove methods declare checked
 * exceptions for missing or invalid input.
 */
public interface IConfigurationManager {
	
	
	/**
	 * Get all configuration properties stored.
	 * @param subscreenType
	 * @return
	 */
	public Properties getConfigurationProperties(String subscreenType);
	
	
	/**
	 * Store a map of configuration properties.
	 * @throws MissingMandatoryParameterException 
	 */
	public void storeConfigurationProperties(Properties propertiesToStore)
			throws IllegalArgumentValueException, MissingMandatoryParameterException;
	
	/**
	 * Store a single configuration property.
	 * @param key
	 * @param value
	 * @param section
	 * @throws MissingMandatoryParameterException 
	 */
	public void storeConfigurationProperty(String key, String value, String section) 
			throws IllegalArgumentValueException, MissingMandatoryParameterException;	
	
	/**
	 * Get a single configuration property.
	 * @param key
	 * @return
	 */
	public String getConfigurationProperty(String key);
	
	
	/**
	 * Load a configuration map.
	 */
	public Properties loadConfiguration();

	
	/**
	 * Remove a configuration property. 
	 * The property is made of multiple layers for proper filtering in 
	 * the client side app.
	 * The configuration key should be built using 3 parts:
	 * 1. "configuration" - token "configuration".
	 * 
	 * 2. Configuration element - allowed values are:
	 * 		a. dealerBackoffice
	 * 		b. dealerPortal
	 * 		c. worker
	 * 		d. monitoring
	 * 
	 * 3. Configuration category - a short name of the category of 
	 * 		the specific value - e.g. "SMSLimit".
	 * 		
	 * 4. Configuration text - the configuration value that will be 
	 * 		displayed in the desired locales.
	 * 
	 * Example: configuration.dealerBackoffice.SMSLimit
	 * 
	 * The corresponding localized texts (containing the configuration
	 * values) are set in the messages_en.properties and messages_he.properties
	 * only when it is not implied by the specific property being set 
	 *
	 * @param key
	 * @throws MissingMandatoryParameterException
	 */
	public void removeConfigurationProperty(String key) throws MissingMandatoryParameterException;

}
