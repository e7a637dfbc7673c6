/*
 * XML root request that names one recorded video by its numeric id.
 */
package com.mellano.ch.mobile.api.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * FIELD access makes JAXB bind the private fields directly, so the annotation on the field, not
 * the getters, sets the mapping.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class RecordedVideoRequest implements Serializable {

    private static final long serialVersionUID = 306631137731595095L;

    /**
     * Required in the XML mapping; as a primitive it reads 0 when no value is set.
     */
    @XmlElement(required = true)
    private long recordedVideoId;

    /**
     * @return the recordedVideoId
     */
    public long getRecordedVideoId() {
        return recordedVideoId;
    }

    /**
     * @param recordedVideoId
     *            the recordedVideoId to set
     */
    public void setRecordedVideoId(long recordedVideoId) {
        this.recordedVideoId = recordedVideoId;
    }

    @Override
    public String toString() {
        return "RecordedVideoRequest [recordedVideoId=" + recordedVideoId + "]";
    }

}
