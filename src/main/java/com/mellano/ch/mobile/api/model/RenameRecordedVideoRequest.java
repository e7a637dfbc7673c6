/*
 * Extends the recorded-video request with the new name to give the video. The field-level
 * annotation works because XmlAccessorType is inherited, so FIELD access applies here too.
 */
package com.mellano.ch.mobile.api.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;

/**
 * A transfer object for a recorded video rename request.
 * 
 */
public class RenameRecordedVideoRequest extends RecordedVideoRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Required in the XML mapping; Java itself allows null here.
     */
    @XmlElement(required = true)
    private String recordedVideoName;

    /**
     * @return the recordedVideoName
     */
    public String getRecordedVideoName() {
        return recordedVideoName;
    }

    /**
     * @param recordedVideoName
     *            the recordedVideoName to set
     */
    public void setRecordedVideoName(String recordedVideoName) {
        this.recordedVideoName = recordedVideoName;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RenameRecordedVideoRequest [recordedVideoId=");
        builder.append(getRecordedVideoId());

        // The name and its leading separator are added only when set. For example, id 7 with no
        // name gives "RenameRecordedVideoRequest [recordedVideoId=7]".
        if (recordedVideoName != null) {
            builder.append(", ");
            builder.append("recordedVideoName=");
            builder.append(recordedVideoName);
        }
        builder.append("]");
        return builder.toString();
    }

}
