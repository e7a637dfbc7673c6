package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.VideoRecord;

import java.util.List;

/**
 * One page of recordings; totalCount is the number of recordings matching the request, over all
 * pages.
 */
public class VideoRecordsResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 1L;

	private List<VideoRecord> recordedVideos;
	private long totalCount;

	public List<VideoRecord> getRecordedVideos() {
		return recordedVideos;
	}

	public void setRecordedVideos(List<VideoRecord> recordedVideos) {
		this.recordedVideos = recordedVideos;
	}

	public long getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(long totalCount) {
		this.totalCount = totalCount;
	}
}
