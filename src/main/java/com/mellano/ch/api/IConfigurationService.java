package com.mellano.ch.api;

import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.MissingMandatoryParameterException;

import java.util.Properties;

/**
 * Admin configuration API.
 * <p>
 * Note that this service handles configuration that is not bound to tenant or (user), but are global (from installation point of view).
 * </p>
 * 
 */
public interface IConfigurationService {

    /**
     * Collects all configurations from database.
     * 
     * @return all configuration parameters.
     */
    public Properties loadConfiguration();

    /**
     * Collect a specific configuration parameter value.
     * 
     * @param name - the name of the configuration parameter the client wants its value.
     * @return the requested configuration parameter value.
     */
    public String getConfigurationProperty(String name);

    /**
     * Insert a new configuration parameter.
     * 
     * @param name - the name of the configuration parameter.
     * @param value - the value of the configuration parameter.
     * @param description - the description of the configuration parameter.
     */
    public void storeConfigurationProperty(String name, String value, String description)
	    throws IllegalArgumentValueException, MissingMandatoryParameterException;

    /**
     * Updates configuration parameters or inserts them to the DB.
     * 
     * @param newConfigs - the configuration parameters to store.
     */
    public void storeConfigurationProperties(Properties newConfigs) throws MissingMandatoryParameterException, IllegalArgumentValueException;

    /**
     * Get configuration properties from the database by name.
     * 
     * @param name - the name of the configuration parameter the client wants its value.
     * @return Properties object where the key is the name of the parameters and the value is the parameter value.
     * @throws MissingMandatoryParameterException
     */
    public Properties getConfigurationProperties(String name) throws MissingMandatoryParameterException;

    /**
     * Removes a configuration property from the DB.
     * 
     * @param name - the name of the configuration parameter the client wants to remove.
     * @throws MissingMandatoryParameterException
     */
    public void removeConfigurationProperty(String name) throws MissingMandatoryParameterException;
}
