/*
 * Gateway message reporting that a device uploaded a snapshot image, named by its file name.
 */
package com.mellano.ch.api.message;

import com.mellano.ch.api.model.Id;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement()
public class ImageUploadedMessage extends CustomerGatewayMessage {
    private static final long serialVersionUID = 1L;

    private Id deviceId;
    
    private String fileName;
    
    public ImageUploadedMessage() {
        // Fixes the type to IMAGE_SNAPSHOT_UPLOADED for every instance, including those built by
        // JAXB, which calls this no-arg constructor.
        super.setMessageType(MessageType.IMAGE_SNAPSHOT_UPLOADED);
    }
    
    public void setDeviceId(Id deviceId) {
        this.deviceId = deviceId;
    }
    
    public Id getDeviceId() {
        return deviceId;
    }
    
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    
    public String getFileName() {
        return fileName;
    }

    @Override
    public String toString() {
        // Built from the getters; the file name is left out of this text.
        return "ImageUploadedMessage [getDeviceId()=" + getDeviceId() + ", getGatewayId()=" + getGatewayId() + ", getMessageType()=" + getMessageType() + ", getTimestamp()=" + getTimestamp() + "]";
    }
    
}
