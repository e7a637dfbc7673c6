/*
 * Gateway message that acknowledges an image session for a device, with the session URL and
 * whether the session started or stopped.
 */
package com.mellano.ch.api.message;

import com.mellano.ch.api.model.Id;

public class ImageSessionAcknowledgeMessage extends CustomerGatewayMessage {


    private static final long serialVersionUID = -5622596883511105480L;

    private Id deviceId;

    private String imageSessionUrl;

    private ImageAcknowledgeType type;
    
    public ImageSessionAcknowledgeMessage() {
        super();
        // Uses the VIDEO type, like VideoAcknowledgeMessage, so the message type alone does not
        // tell these two apart.
        super.setMessageType(MessageType.VIDEO);
    }

    public Id getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Id deviceId) {
        this.deviceId = deviceId;
    }

    public ImageAcknowledgeType getType() {
        return type;
    }

    public void setType(ImageAcknowledgeType type) {
        this.type = type;
    }

    public String getImageSessionUrl() {
        return imageSessionUrl;
    }

    public void setImageSessionUrl(String imageSessionUrl) {
        this.imageSessionUrl = imageSessionUrl;
    }

}
