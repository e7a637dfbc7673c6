/*
 * Response that carries the details of a video session in progress. It is built empty, with the
 * details directly, or with a success flag and fault data that go to the base response.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.VideoSessionInProgress;

public class VideoSessionInProgressResponse extends MobileHomeServiceResponse {

    private static final long serialVersionUID = 1L;
    private VideoSessionInProgress videoSessionDetails;

    public VideoSessionInProgressResponse() {

    }

    /**
     * The base no-argument constructor runs implicitly, so the success and fault fields keep their
     * defaults. Only the session details are set.
     */
    public VideoSessionInProgressResponse(VideoSessionInProgress videoSessionDetails) {
        this.videoSessionDetails = videoSessionDetails;
    }

    public VideoSessionInProgressResponse(boolean success, String faultCode, String faultDescription) {
        super(success, faultCode, faultDescription);
    }

    public VideoSessionInProgress getVideoSessionDetails() {
        return videoSessionDetails;
    }

    public void setVideoSessionDetails(VideoSessionInProgress videoSessionDetails) {
        this.videoSessionDetails = videoSessionDetails;
    }

    @Override
    public String toString() {
        return "VideoSessionInProgressResponse [videoSessionDetails=" + videoSessionDetails + ", " + super.toString() + "]";
    }

}
