/*
 * Serves reference data such as countries, locales, localized gateway audio files, descriptors,
 * the product registry, security questions, titles and log configurations. Most of it is scoped by
 * a Context. The interface is a document/literal wrapped SOAP service, but annotations vary by
 * method. Several methods carry none, and JAX-WS applies its defaults to them.
 */
package com.mellano.ch.api;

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
import java.util.Properties;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(serviceName = "ReferenceDataService")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.WRAPPED, style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL)
public interface IReferenceDataService {

	/**
	 * Looks up one country by a String code within the Context, while getCountryList returns them
	 * all.
	 */
	@WebMethod
	Country getCountry(@WebParam(name = "context") Context context,
			@WebParam(name = "countryCode") String countryCode);

	@WebMethod
	List<Country> getCountryList(@WebParam(name = "context") Context context);

	/**
	 * Takes no Context, unlike the country and descriptor calls.
	 */
	@WebMethod
	List<Locale> getLocaleList();

	/**
	 * Takes a list of audio files and returns a list of the same element type, resolved for the
	 * Context.
	 */
	@WebMethod
	List<GatewayAudioFile> getLocalizedGatewayAudioFiles(@WebParam(name = "context") Context context,
			@WebParam(name = "gatewayAudioFileList") List<GatewayAudioFile> gatewayAudioFileList);

	@WebMethod
	List<GeneralDescriptor> getAvailableDescriptors(@WebParam(name = "context") Context context);

	@WebMethod
	ProductRegistry getProductRegistry(Context context);

	@WebResult(name = "defaultSecurityQuestions")
	List<SecurityQuestion> getDefaultSecurityQuestions(@WebParam(name = "context") Context context);

	/**
	 * Takes a configuration name and no Context, and returns java.util.Properties.
	 */
	Properties getDBConfigurationProperties(String configurationName);

	List<LogConfiguration> getLogConfigurations(Context context);

	/**
	 * Has a companion getLogConfigurations with the same Context input and a different element
	 * type in its result.
	 */
	List<LogFullConfiguration> getLogFullConfigurations(Context context);

	List<Title> getAvailableTitles(Context context);
}
