package com.mellano.ch.api.model;

import com.mellano.ch.api.search.AbstractSearchResult;

/**
 * Use as pagination wrapper for VideoRecord list.
 */
public class VideoRecordPaginatedList extends AbstractSearchResult<VideoRecord> {
	/**
	 * Adds nothing of its own; paging comes from AbstractSearchResult.
	 */
	private static final long serialVersionUID = 1L;
}
