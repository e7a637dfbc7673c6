package com.mellano.ch.api.search;

import com.mellano.ch.api.model.health.HealthProgram;

/**
 * This class holds a collection of {@link HealthProgram}
 * 
 */
public class HealthProgramSearchResult extends AbstractSearchResult<HealthProgram> {

	/**
	 * Serial version 1L; changing it breaks deserialization of serialized results.
	 */
	private static final long serialVersionUID = 1L;

}
