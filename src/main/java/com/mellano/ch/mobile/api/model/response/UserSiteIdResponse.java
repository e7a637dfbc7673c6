/*
 * Response that returns a single user site id alongside the base response fields. JAXB binds it
 * field by field and writes it as its own root element.
 */
package com.mellano.ch.mobile.api.model.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class UserSiteIdResponse extends MobileHomeServiceResponse {

    private static final long serialVersionUID = 1L;

    /**
     * A primitive long, so it reads 0 until setUserSiteId is called.
     */
    private long userSiteId;

    public long getUserSiteId() {
        return userSiteId;
    }

    public void setUserSiteId(long userId) {
        this.userSiteId = userId;
    }

    @Override
    public String toString() {
        return "UserSiteIdResponse [userSiteId=" + userSiteId + ", " + super.toString() + "]";
    }

}
