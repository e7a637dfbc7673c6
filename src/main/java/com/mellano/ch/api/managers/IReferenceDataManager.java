/*
 * Declares lookups of reference data: locales, countries, gateway audio files, descriptors,
 * titles, security questions, log configurations and the product registry. Every method except
 * getLocaleList takes a Context.
 */
package com.mellano.ch.api.managers;

import com.mellano.ch.api.model.Context;
import com.mellano.ch.api.model.Country;
import com.mellano.ch.api.model.GatewayAudioFile;
import com.mellano.ch.api.model.GeneralDescriptor;
import com.mellano.ch.api.model.Locale;
import com.mellano.ch.api.model.LogConfiguration;
import com.mellano.ch.api.model.LogFullConfiguration;
import com.mellano.ch.api.model.SecurityQuestion;
import com.mellano.ch.api.model.Title;
import com.mellano.ch.utils.refdata.ProductRegistry;

import java.util.List;

public interface IReferenceDataManager {

	List<Locale> getLocaleList();

	List<Country> getCountryList(Context context);

	Country getCountry(Context context, String countryCode);

	/**
	 * Takes a list of gateway audio files and returns a list of the same type for the given
	 * Context.
	 */
	List<GatewayAudioFile> getLocalizedGatewayAudioFiles(Context context, List<GatewayAudioFile> gatewayAudioFileList);

	List<GeneralDescriptor> getAvailableDescriptors(Context context);

	List<Title> getAvailableTitles(Context context);

	List<SecurityQuestion> getDefaultSecurityQuestions(Context context);

	List<LogConfiguration> getLogConfigurations(Context context);

	List<LogFullConfiguration> getLogFullConfigurations(Context context);

	/**
	 * Context-taking counterpart of IProductRegistryManager.getProductRegistry.
	 */
	ProductRegistry getProductRegistry(Context context);

}
