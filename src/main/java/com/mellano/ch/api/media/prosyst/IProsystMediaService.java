/*
 * Declares media operations on a VideoSessionInProgress: reading stream info and starting and
 * stopping recording. It also covers looking up or deleting a record by name on a given private
 * server, and listing published streams.
 */
package com.mellano.ch.api.media.prosyst;

import com.mellano.ch.api.model.VideoSessionInProgress;

import java.util.List;

public interface IProsystMediaService {

    /**
     * Evaluates to 300000, which as milliseconds is five minutes.
     */
    public static final long DEFAULT_DURATION = 5 * 60 * 1000;

    StreamInfo getStreamInfo(VideoSessionInProgress vsip);

    void startStreamRecording(VideoSessionInProgress vsip, long duration);

    RecordInfo stopStreamRecording(VideoSessionInProgress vsip);

    RecordInfo getRecordInfo(String recordName, String privateServer);

    void deleteRecord(String recordName, String privateServer);

    List<Object> getPublishedStreams();

}
