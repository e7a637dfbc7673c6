/*
 * Manages releases as a SOAP service: creation, lookup by Id, listing, search, a translation
 * listing and publishing. publishRelease is the only call here that changes a release after
 * creation. It declares two failures: a release that is already published and an id that does not
 * resolve.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.exception.MissingMandatoryParameterException;
import com.mellano.ch.api.exception.ReleaseAlreadyExistException;
import com.mellano.ch.api.exception.ReleaseAlreadyPublishedException;
import com.mellano.ch.api.exception.ReleaseNotFoundException;
import com.mellano.ch.api.model.Context;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.Release;
import com.mellano.ch.api.search.ReleaseSearchCriteria;
import com.mellano.ch.api.search.ReleaseSearchResult;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "ReleaseManagementService")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.WRAPPED, style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL)
public interface IReleaseManagementService {
	/**
	 * Returns the Id type that getReleaseById and publishRelease take. The declared failures cover
	 * missing mandatory fields and an existing release.
	 */
	@WebMethod
	Id createRelease(@WebParam(name = "release") Release release) throws
			MissingMandatoryParameterException, ReleaseAlreadyExistException;

	@WebMethod
	Release getReleaseById(Context context, @WebParam(name = "id") Id id);

	@WebMethod
	List<Release> getAllReleases(Context context);

	@WebMethod
	ReleaseSearchResult searchReleases(Context context,
			@WebParam(name = "searchCriteria") ReleaseSearchCriteria searchCriteria);

	/**
	 * Takes no Context, unlike the read calls.
	 */
	@WebMethod
	void publishRelease(@WebParam(name = "id") Id id) throws ReleaseAlreadyPublishedException, ReleaseNotFoundException;

	@WebMethod
	List<Release> getAllReleasesForTranslation(Context context);
}
