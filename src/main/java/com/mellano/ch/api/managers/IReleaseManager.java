/*
 * Declares creating, searching, listing and publishing releases. Create returns the new Id, and
 * publish reports an already published or absent release through checked exceptions.
 */
package com.mellano.ch.api.managers;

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

public interface IReleaseManager {

	Id createRelease(Release release) throws ReleaseAlreadyExistException, MissingMandatoryParameterException;

	ReleaseSearchResult searchReleases(Context context, ReleaseSearchCriteria releaseSearchCriteria);

	List<Release> getAllReleasesForTranslation();

	/**
	 * Declares no checked exception, unlike publishRelease, which declares
	 * ReleaseNotFoundException for an id.
	 */
	Release getReleaseById(Id id);

	void publishRelease(Id id) throws ReleaseAlreadyPublishedException, ReleaseNotFoundException;

	List<Release> getAllReleases();
}
