/*
 * Message addressed to a site, holding only the site id and a message type. It does not extend
 * CustomerGatewayMessage, so it has no gateway id and no timestamp.
 */
package com.mellano.ch.api.message;

import com.mellano.ch.api.model.Id;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement()
public class SiteMessage implements ISiteMessage {

    private static final long serialVersionUID = 1L;

    private Id siteId;

    private MessageType messageType;

    /**
     * Both values are stored as given, without checks.
     */
    public SiteMessage(Id siteId, MessageType messageType) {
        super();
        this.siteId = siteId;
        this.messageType = messageType;
    }

    /**
     * Leaves both fields null until the setters run, as JAXB needs.
     */
    public SiteMessage() {
        super();
    }

    @Override
    public Id getSiteId() {
        return siteId;
    }

    public void setSiteId(Id siteId) {
        this.siteId = siteId;
    }

    @Override
    public MessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }

    @Override
    public String toString() {
        return "SiteMessage [siteId=" + siteId + ", messageType=" + messageType + "]";
    }

}
